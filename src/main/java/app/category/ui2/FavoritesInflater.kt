/*
 * Builds the favorites screen binding: it inflates fragment_favorites, attaches it to the parent
 * if asked, then looks up nine child views by ID. Any missing child stops inflation with a
 * NullPointerException naming the resource. The layout must therefore keep all nine IDs, even
 * though only five of the children reach the binding.
 */
package app.category.ui2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.kk.grow.motivation.R
import com.kk.grow.motivation.databinding.FragmentFavoritesBinding

object FavoritesInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentFavoritesBinding {
  override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentFavoritesBinding {
    // Inflated detached so attachment depends only on attachToParent; attachToParent true with a
    // null parent throws at the !! below.
    val root = inflater.inflate(R.layout.fragment_favorites, parent, false)
    if (attachToParent) {
      parent!!.addView(root)
    }
    // Each failed lookup calls missingId, which returns Nothing, so afterwards Kotlin treats the
    // found view as non-null and can pass it to the constructor.
    val id_btnClose = ViewBindings.findChildViewById<AppCompatImageView>(root, R.id.btnClose)
    if (id_btnClose == null) {
      missingId(root, R.id.btnClose)
    }
    val id_btnShuffle = ViewBindings.findChildViewById<AppCompatImageView>(root, R.id.btnShuffle)
    if (id_btnShuffle == null) {
      missingId(root, R.id.btnShuffle)
    }
    // insetView, ivNoMotivations, noDataHeader and tvHeader are only checked for presence; they
    // are not passed to the binding.
    val id_insetView = ViewBindings.findChildViewById<View>(root, R.id.insetView)
    if (id_insetView == null) {
      missingId(root, R.id.insetView)
    }
    val id_ivNoMotivations = ViewBindings.findChildViewById<AppCompatImageView>(root, R.id.ivNoMotivations)
    if (id_ivNoMotivations == null) {
      missingId(root, R.id.ivNoMotivations)
    }
    val id_layNoMotivations = ViewBindings.findChildViewById<RelativeLayout>(root, R.id.layNoMotivations)
    if (id_layNoMotivations == null) {
      missingId(root, R.id.layNoMotivations)
    }
    val id_noDataHeader = ViewBindings.findChildViewById<AppCompatTextView>(root, R.id.noDataHeader)
    if (id_noDataHeader == null) {
      missingId(root, R.id.noDataHeader)
    }
    val id_rvMotivations = ViewBindings.findChildViewById<RecyclerView>(root, R.id.rvMotivations)
    if (id_rvMotivations == null) {
      missingId(root, R.id.rvMotivations)
    }
    val id_shuffleIndicator = ViewBindings.findChildViewById<View>(root, R.id.shuffleIndicator)
    if (id_shuffleIndicator == null) {
      missingId(root, R.id.shuffleIndicator)
    }
    val id_tvHeader = ViewBindings.findChildViewById<AppCompatTextView>(root, R.id.tvHeader)
    if (id_tvHeader == null) {
      missingId(root, R.id.tvHeader)
    }

    // The root must be a ConstraintLayout or the cast throws; the arguments follow the
    // constructor's order, with the root first.
    return FragmentFavoritesBinding(root as ConstraintLayout, id_btnClose, id_btnShuffle, id_layNoMotivations,
        id_rvMotivations, id_shuffleIndicator)

  }

  private fun missingId(view: View, id: Int): Nothing {
    // The numeric ID is turned into its resource name so the message says which view is absent.
    val name = view.getResources().getResourceName(id)
    throw NullPointerException("Missing required view with ID: ".plus(name))
  }
}
