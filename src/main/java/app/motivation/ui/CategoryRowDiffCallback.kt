package app.motivation.ui

import androidx.recyclerview.widget.DiffUtil
import com.kk.grow.motivation.motivations.categories.DisplayCategory

/**
 * Diffs the rows of the categories screen. A custom mix whose description alone changed comes as
 * [Payload.Description]; other changes rebind the whole row.
 */
class CategoryRowDiffCallback : DiffUtil.ItemCallback<DisplayCategory>() {

    /** What part of a row to redraw. */
    sealed class Payload {
        class Description : Payload()
        class Lock : Payload()
        class Other : Payload()
        class Selected : Payload()
    }

    override fun areItemsTheSame(oldItem: DisplayCategory, newItem: DisplayCategory): Boolean =
        oldItem.isSameDisplayCategory(newItem)

    override fun areContentsTheSame(oldItem: DisplayCategory, newItem: DisplayCategory): Boolean =
        oldItem == newItem

    override fun getChangePayload(oldItem: DisplayCategory, newItem: DisplayCategory): Any? =
        if (oldItem is DisplayCategory.CustomDisplayCategory && newItem is DisplayCategory.CustomDisplayCategory &&
            oldItem.name == newItem.name && oldItem.backgroundColor == newItem.backgroundColor &&
            oldItem.description != newItem.description
        ) Payload.Description() else null
}
