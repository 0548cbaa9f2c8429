package app.binding

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * The app-language screen (fragment_app_language); FragmentAppLanguageBindingInflater binds it
 * with named arguments, hence a Kotlin class. The root comes as the inflater's cast result.
 */
class FragmentAppLanguageBinding(
    @JvmField val root: ConstraintLayout?,
    @JvmField val btnClose: AppCompatImageView,
    @JvmField val rvLanguages: RecyclerView,
) : ViewBinding {
    override fun getRoot(): View = root!!
}
