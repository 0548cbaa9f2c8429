/*
 * Implements the binding inflater as a Function3, so it can be passed as a plain function value.
 * It inflates the fragment_app_language layout, adds it to the parent only on request, and looks
 * up the child views it needs. The first missing view raises a NullPointerException that names it.
 * The returned binding holds only the root, btnClose and rvLanguages.
 */
package language

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding.FragmentAppLanguageBinding
import com.kk.grow.motivation.R

object FragmentAppLanguageBindingInflater :
    Function3<LayoutInflater, ViewGroup?, Boolean, FragmentAppLanguageBinding> {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): FragmentAppLanguageBinding {
        // Inflation never attaches directly; the root is added to parent only when attachToParent is true.
        val root = inflater.inflate(R.layout.fragment_app_language, parent, false)
        // When attachToParent is true, parent must be non-null or this throws NullPointerException.
        if (attachToParent) parent!!.addView(root)
        // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
        val constraintLayoutContainer = root as ConstraintLayout?
        val btnClose =
            root.findViewById<AppCompatImageView>(R.id.btnClose)
                ?: throw root.missingView(R.id.btnClose)

        val insetView = root.findViewById<View>(R.id.insetView)
            ?: throw root.missingView(R.id.insetView)

        val rvLanguages = root.findViewById<RecyclerView>(R.id.rvLanguages)
            ?: throw root.missingView(R.id.rvLanguages)

        // The result is discarded; this lookup only makes inflation fail when tvHeader is absent.
        root.findViewById<AppCompatTextView>(R.id.tvHeader)
            ?: throw root.missingView(R.id.tvHeader)

        return FragmentAppLanguageBinding(
            root = constraintLayoutContainer,
            btnClose = btnClose,
            rvLanguages = rvLanguages
        )
    }

    /**
     * getResourceName gives the full "package:id/name" form, for example ending in ":id/btnClose",
     * and throws Resources.NotFoundException for an unknown id.
     */
    private fun View.missingView(id: Int): NullPointerException =
        NullPointerException("Missing required view with ID: ${resources.getResourceName(id)}")
}
