/*
 * Rows are inflated from item_onboarding_phrase, whose root must be a TextView, and each row shows
 * the string at its position.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.kk.grow.motivation.R

/** The onboarding introduction phrases, one text row each. */
class PhraseAdapter : RecyclerView.Adapter<PhraseAdapter.ViewHolder>() {

    /**
     * Replacing or editing this list sends no change notice, so the caller has to notify the
     * adapter itself.
     */
    var items: ArrayList<String> = arrayListOf()

    override fun getItemCount(): Int = items.size

    /**
     * Passing false leaves adding the row to the RecyclerView; the cast throws if the layout's
     * root is not a TextView.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_onboarding_phrase, parent, false) as TextView)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.text.text = items[position]
    }

    class ViewHolder(val text: TextView) : RecyclerView.ViewHolder(text)
}
