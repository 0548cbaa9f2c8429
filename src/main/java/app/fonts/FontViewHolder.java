/*
 * Holds one font row's binding plus two pixel sizes, read once from dimension resources at
 * construction, that the adapter's COLOR update uses as auto-size minimum and step.
 */
package app.fonts;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.FontItemBinding;

import com.kk.grow.motivation.R;

public final class FontViewHolder extends RecyclerView.ViewHolder {

	public final FontItemBinding binding;

	public final int minTextSize;

	public final int stepSize;

	public FontViewHolder(FontItemBinding binding) {
		super(binding.root);
		this.binding = binding;
		this.minTextSize = binding.root.getContext().getResources().getDimensionPixelSize(R.dimen.text_size_12);
		this.stepSize = binding.root.getContext().getResources().getDimensionPixelSize(R.dimen.text_size_1);
	}
}
