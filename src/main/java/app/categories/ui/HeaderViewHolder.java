/*
 * Wraps a header row's ItemBinding so CategoryAdapter can set the title text on bind.
 */
package app.categories.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemBinding;

public final class HeaderViewHolder extends RecyclerView.ViewHolder {
    public final ItemBinding binding;

    public HeaderViewHolder(ItemBinding itemBinding) {
        super(itemBinding.root);
        this.binding = itemBinding;
    }
}
