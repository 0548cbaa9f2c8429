/*
 * Inflates the edit-background layout and wraps its views in a FragmentEditBackgroundBinding,
 * failing at once if any expected child view is absent. The object is itself a three-argument
 * function, so it can be passed wherever a binding factory is expected, as BackgroundFragment
 * does.
 */
package app.background

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding.FragmentEditBackgroundBinding
import com.kk.grow.motivation.R

object BackgroundBindingInflater :
    (LayoutInflater, ViewGroup?, Boolean) -> FragmentEditBackgroundBinding {
    override fun invoke(
        inflater: LayoutInflater,
        viewGroup: ViewGroup?,
        attachToRoot: Boolean
    ): FragmentEditBackgroundBinding {
        // Inflating with attachToRoot false returns the layout's own root instead of the parent,
        // so bindTo searches the right view tree. Attaching is then done by hand below.
        val rootView = inflater.inflate(R.layout.fragment_edit_background, viewGroup, false)
        if (attachToRoot) {
            // The !! means a call with attachToRoot true and a null parent throws
            // NullPointerException.
            viewGroup!!.addView(rootView)
        }
        return rootView.bindTo()
    }
}

// Views are looked up in layout order; the first missing one is reported
private fun View.bindTo(): FragmentEditBackgroundBinding {
    val btnClose = findViewById<AppCompatImageView>(R.id.btnClose)
        ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.btnClose)}")
    val btnGoPremium = findViewById<LinearLayout>(R.id.btnGoPremium)
        ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.btnGoPremium)}")
    // insetView and tvHeader must exist, but they are not kept in the binding.
    findViewById<View>(R.id.insetView)
        ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.insetView)}")
    val rvBackgrounds = findViewById<RecyclerView>(R.id.rvBackgrounds)
        ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.rvBackgrounds)}")
    findViewById<AppCompatTextView>(R.id.tvHeader)
        ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.tvHeader)}")
    // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
    // ClassCastException.
    return FragmentEditBackgroundBinding(
        rootView = this as ConstraintLayout,
        btnClose = btnClose,
        btnGoPremium = btnGoPremium,
        rvBackgrounds = rvBackgrounds
    )
}
