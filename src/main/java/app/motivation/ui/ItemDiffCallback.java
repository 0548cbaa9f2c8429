package app.motivation.ui;

import androidx.recyclerview.widget.DiffUtil;

import motivation.theme.MotivationBackgroundTheme;

/**
 * Diffs the background grid (kind 1, the only kind passed here): a tile stays the same tile for
 * the same id; its contents compare with equals.
 */
public final class ItemDiffCallback extends DiffUtil.ItemCallback<MotivationBackgroundTheme> {
    public final int kind;

    public ItemDiffCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean areItemsTheSame(MotivationBackgroundTheme oldItem, MotivationBackgroundTheme newItem) {
        return oldItem.id == newItem.id;
    }

    @Override
    public boolean areContentsTheSame(MotivationBackgroundTheme oldItem, MotivationBackgroundTheme newItem) {
        return oldItem.equals(newItem);
    }
}
