package app.diff;

import androidx.recyclerview.widget.DiffUtil;

import app.ui.language.LanguageAdapter;

/**
 * Diffs the language list (kind 0, the only kind passed here): a row stays the same row for the
 * same language, and is redrawn when its selection changes (equals).
 */
public final class ItemDiffCallback extends DiffUtil.ItemCallback<LanguageAdapter.AppLanguage> {
    public final int kind;

    public ItemDiffCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean areItemsTheSame(LanguageAdapter.AppLanguage oldItem, LanguageAdapter.AppLanguage newItem) {
        return oldItem.type == newItem.type;
    }

    @Override
    public boolean areContentsTheSame(LanguageAdapter.AppLanguage oldItem, LanguageAdapter.AppLanguage newItem) {
        return oldItem.equals(newItem);
    }
}
