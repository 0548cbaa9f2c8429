package app.binding

import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * The background picker (fragment_edit_background); BackgroundBindingInflater binds it with named
 * arguments, hence a Kotlin class.
 */
class FragmentEditBackgroundBinding(
    @JvmField val rootView: ConstraintLayout,
    @JvmField val btnClose: AppCompatImageView,
    @JvmField val btnGoPremium: LinearLayout,
    @JvmField val rvBackgrounds: RecyclerView,
) : ViewBinding {
    override fun getRoot(): View = rootView
}
