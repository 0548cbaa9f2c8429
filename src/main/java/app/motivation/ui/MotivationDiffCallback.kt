package app.motivation.ui

import androidx.recyclerview.widget.DiffUtil
import app.displaydata.DisplayMotivation

/**
 * Diffs the favourite motivations: the same motivation is the same id among built-in or among own
 * ones, and a row is redrawn when its texts changed.
 */
class MotivationDiffCallback : DiffUtil.ItemCallback<DisplayMotivation>() {
    override fun areItemsTheSame(oldItem: DisplayMotivation, newItem: DisplayMotivation) =
        oldItem.id == newItem.id && oldItem.isCustom == newItem.isCustom

    override fun areContentsTheSame(oldItem: DisplayMotivation, newItem: DisplayMotivation) = oldItem == newItem
}
