package app.motivation.ui

import androidx.recyclerview.widget.DiffUtil
import com.kk.grow.motivation.motivations.categories.DisplayCategory

/**
 * Diffs list items; `kind` says which list. Kind 1: the categories of the custom-mix editor, where
 * a change of the selection alone comes as the payload TRUE (only the add-to-mix icon redraws).
 * Other kinds compare with equals.
 */
class CategoryDiffCallback<T : Any>(val kind: Int) : DiffUtil.ItemCallback<T>() {

    override fun areItemsTheSame(oldItem: T, newItem: T): Boolean =
        if (oldItem is DisplayCategory && newItem is DisplayCategory) oldItem.isSameDisplayCategory(newItem)
        else oldItem == newItem

    override fun areContentsTheSame(oldItem: T, newItem: T): Boolean = oldItem == newItem

    override fun getChangePayload(oldItem: T, newItem: T): Any? {
        if (oldItem is DisplayCategory && newItem is DisplayCategory &&
            oldItem.isCategorySelected() != newItem.isCategorySelected()
        ) {
            val unselected = newItem.copy().apply { selectCategory(oldItem.isCategorySelected()) }
            if (unselected == oldItem) return true
        }
        return null
    }
}
