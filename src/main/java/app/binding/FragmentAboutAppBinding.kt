package app.binding

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/**
 * The about screen (fragment_about_app); app.about.BindingInflater binds it with named arguments,
 * hence a Kotlin class.
 */
class FragmentAboutAppBinding(
    @JvmField val root: ConstraintLayout,
    @JvmField val btnClose: AppCompatImageView,
    @JvmField val tvAppVersion: AppCompatTextView,
    @JvmField val tvPrivacy: AppCompatTextView,
) : ViewBinding {
    override fun getRoot(): View = root
}
