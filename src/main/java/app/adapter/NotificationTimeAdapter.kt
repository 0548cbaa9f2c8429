/*
 * Shows a list of cards, each built from a pair of string resource ids, the first shown as the
 * header and the second as the text. addItems appends at the end and reports only the inserted
 * range, so cards already shown keep their place. updateItems appends in the same way and does not
 * replace the list.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.kk.grow.motivation.R

/**
 * The sample notifications of the reminder carousels: each item is (header string, text string).
 */
class NotificationTimeAdapter : RecyclerView.Adapter<NotificationTimeAdapter.ViewHolder>() {

    /**
     * Public and mutable; changing it directly skips the insert notification that addItems sends.
     */
    var items: ArrayList<Pair<Int, Int>> = arrayListOf()

    /** Appends another round of cards at the end. */
    fun addItems(newItems: List<Pair<Int, Int>>) {
        // The old size is taken before addAll, so it is the first inserted index; with 4 items and
        // 3 new ones, the range (4, 3) is reported.
        val start = items.size
        items.addAll(newItems)
        notifyItemRangeInserted(start, newItems.size)
    }

    /**
     * Appends, exactly like addItems.
     */
    fun updateItems(newItems: List<Pair<Int, Int>>) = addItems(newItems)

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_notification_time, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.header.setText(items[position].first)
        holder.text.setText(items[position].second)
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Both ids must be in item_notification_time; a missing one makes the !! throw when the
         * holder is created.
         */
        val header: TextView = view.findViewById(R.id.tvNotificationHeader)!!
        val text: TextView = view.findViewById(R.id.tvNotificationText)!!
    }
}
