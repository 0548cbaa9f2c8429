/*
 * Builds the about screen's binding by hand. It inflates the layout, optionally attaches it, then
 * checks every expected child in a fixed order, keeping only the three views the binding holds.
 * The first missing view ends the run block early, and the id last tried becomes the resource name
 * in a NullPointerException.
 */
package app.about

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.FragmentAboutAppBinding
import com.kk.grow.motivation.R

object BindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentAboutAppBinding {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): FragmentAboutAppBinding {
        // Inflating without attaching returns the layout root itself, so it can be searched and
        // cast; attaching is then done separately below.
        val view = inflater.inflate(R.layout.fragment_about_app, parent, false)
        if (attachToParent) {
            // Throws if attaching is requested with a null parent.
            parent!!.addView(view)
        }
        // Id of the view currently looked up, reported if it is missing
        var id = R.id.btnClose
        // return@run leaves the block with id still naming the missing view; e.g. if tvHeader is
        // absent, id equals R.id.tvHeader when the error is built.
        run {
            val btnClose = view.findViewById<AppCompatImageView>(id) ?: return@run
            id = R.id.insetView
            // Views found but not stored are only checked for presence.
            view.findViewById<View>(id) ?: return@run
            id = R.id.tvAppDescription
            view.findViewById<AppCompatTextView>(id) ?: return@run
            id = R.id.tvAppName
            view.findViewById<AppCompatTextView>(id) ?: return@run
            id = R.id.tvAppVersion
            val tvAppVersion = view.findViewById<AppCompatTextView>(id) ?: return@run
            id = R.id.tvHeader
            view.findViewById<AppCompatTextView>(id) ?: return@run
            id = R.id.tvKK
            view.findViewById<AppCompatTextView>(id) ?: return@run
            id = R.id.tvKKSquare
            view.findViewById<AppCompatTextView>(id) ?: return@run
            id = R.id.tvPrivacy
            val tvPrivacy = view.findViewById<AppCompatTextView>(id) ?: return@run
            id = R.id.tvTerms
            view.findViewById<AppCompatTextView>(id) ?: return@run
            // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
            return FragmentAboutAppBinding(
                root = view as ConstraintLayout ,
                btnClose = btnClose,
                tvAppVersion = tvAppVersion,
                tvPrivacy = tvPrivacy
            )
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

}
