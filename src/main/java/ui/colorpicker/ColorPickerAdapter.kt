package ui.colorpicker

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.anim.DebouncedClickListener
import com.kk.grow.motivation.R

/**
 * The swatches of the font-colour dialog; a tap reports the swatch's colour. The selected colour's
 * swatch shows its mark (none while selectedColor is null).
 */
class ColorPickerAdapter(
    private val onColorClick: (Int) -> Unit,
) : ListAdapter<Int, ColorPickerAdapter.ColorViewHolder>(ColorDiffCallback) {

    /** Set while attached, so the dialog can save and restore the palette's scroll state. */
    var recyclerView: RecyclerView? = null

    private var selectedColor: Int? = null

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
    }

    /** Moves the mark to selectedColor's swatch, rebinding the old and the new one. */
    fun setSelectedColor(selectedColor: Int?) {
        val previous = this.selectedColor
        this.selectedColor = selectedColor
        currentList.forEachIndexed { index, color ->
            if (color == previous || color == selectedColor) notifyItemChanged(index)
        }
    }

    fun submitColors(colors: List<Int>, commitCallback: Runnable?) = submitList(colors, commitCallback)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ColorViewHolder =
        ColorViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.list_item_font_color, parent, false)
        )

    override fun onBindViewHolder(holder: ColorViewHolder, position: Int) {
        val color = getItem(position)
        holder.color = color
        holder.swatch.setBackgroundColor(color)
        holder.selected.visibility = if (color == selectedColor) View.VISIBLE else View.GONE
    }

    inner class ColorViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val swatch: View = ViewCompat.requireViewById(itemView, R.id.vColor)
        val selected: View = ViewCompat.requireViewById(itemView, R.id.ivColorSelected)
        var color: Int? = null

        init {
            itemView.setOnClickListener(DebouncedClickListener(300) { color?.let(onColorClick) })
        }
    }

    private object ColorDiffCallback : DiffUtil.ItemCallback<Int>() {
        override fun areItemsTheSame(oldItem: Int, newItem: Int) = oldItem == newItem
        override fun areContentsTheSame(oldItem: Int, newItem: Int) = oldItem == newItem
    }
}
