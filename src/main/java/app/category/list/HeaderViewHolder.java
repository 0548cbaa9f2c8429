/*
 * Holds the binding for a header row and hands its root view to the RecyclerView holder.
 */
package app.category.list;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemBinding;

public final class HeaderViewHolder extends RecyclerView.ViewHolder {
    public final ItemBinding binding;

    public HeaderViewHolder(ItemBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
