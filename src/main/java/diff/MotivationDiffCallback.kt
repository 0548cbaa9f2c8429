package diff

import androidx.recyclerview.widget.DiffUtil
import app.motivation2.MyMotivation

/**
 * Diffs the own motivations of the my-motivations list (`kind` 1): the same motivation is the same
 * id, and a row is redrawn when its text changed.
 */
class MotivationDiffCallback(val kind: Int) : DiffUtil.ItemCallback<MyMotivation>() {
    override fun areItemsTheSame(oldItem: MyMotivation, newItem: MyMotivation) = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: MyMotivation, newItem: MyMotivation) = oldItem == newItem
}
