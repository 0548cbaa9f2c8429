/*
 * Shows three theme choices (light, dark, system), marks the one stored in the user repository as
 * selected, and on a tap stores the new mode, applies it app-wide through AppCompatDelegate and
 * recreates the activity. setupViews wraps the host activity in a navigator, wires the close
 * button and the adapter, then submits the options while keeping the list's layout state. The
 * binding inflater builds the layout and checks that each required child view exists before it
 * returns the binding.
 */
package ui.apptheme

import com.kk.grow.motivation.ui.motivations.MotivationsActivity as HostActivity
import androidx.appcompat.app.AppCompatDelegate
import apptheme.AppThemeAdapter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.BaseFragment
import app.ui.fragment.FragmentOpType
import app.binding.FragmentAppThemeBinding
import com.kk.grow.motivation.R
import app.ui.setDebouncedClickListener
import app.motivation.ui.FragmentNavigator
import androidx.viewbinding.ViewBindings
import java.lang.ref.WeakReference

class AppThemeFragment :
    BaseFragment<AppThemeViewModel, FragmentAppThemeBinding>(
        viewModelClass = AppThemeViewModel::class,
        bindingInflater = AppThemeBindingInflater
    ) {
    companion object
    ; // ends the companion object, which would otherwise take the next word as its name
    
    override fun shouldAddToBackStack(): Boolean = true
    override val opType = FragmentOpType.Hide
    
    /**
     * Stays null if setupViews runs without a context, and then the close button does nothing.
     */
    private var hostRef: FragmentNavigator<HostActivity>? = null
    private val adapter = AppThemeAdapter(::onThemeClicked)
    
    override val fragmentTag: String = "AppThemeFragment"
    
    /**
     * The mode is saved before the activity is recreated, so the new activity reads the new value;
     * when the fragment is detached, the mode is still saved and applied but no recreate happens.
     */
    private fun onThemeClicked(appTheme: AppThemeAdapter.AppTheme) {
        viewModel.userRepository.setAppTheme(appTheme.mode)
        AppCompatDelegate.setDefaultNightMode(appTheme.mode.toNightMode())
        if (context != null) requireActivity().recreate()
    }
    
    override fun setupViews() {
        // Host ref
        context?.let {
            hostRef = FragmentNavigator(WeakReference(requireActivity() as HostActivity))
        }
        // Button
        binding?.btnClose?.setDebouncedClickListener {
            hostRef?.popBackStackToFragment(this)
        }
        // Recycler
        binding?.rvThemes?.adapter = adapter
        
        // Without a view, no options are submitted and the list stays empty.
        view ?: return
        // 1 = light, 2 = dark, anything else follows the system
        val userTheme = viewModel.userRepository.getAppTheme().toNightMode()
        // Light
        val light = AppThemeAdapter.AppTheme(
            mode = AppThemeAdapter.AppThemeMode.Light,
            title = R.string.light_theme,
            isSelected = userTheme == AppCompatDelegate.MODE_NIGHT_NO
        )
        // Dark
        val dark = AppThemeAdapter.AppTheme(
            mode = AppThemeAdapter.AppThemeMode.Dark,
            title = R.string.dark_theme,
            isSelected = userTheme == AppCompatDelegate.MODE_NIGHT_YES
        )
        // System
        val system = AppThemeAdapter.AppTheme(
            mode = AppThemeAdapter.AppThemeMode.System,
            title = R.string.system_theme,
            isSelected = userTheme != AppCompatDelegate.MODE_NIGHT_YES && userTheme != AppCompatDelegate.MODE_NIGHT_NO
        )
        // Submit options
        val options = arrayListOf(light, dark, system)
        // The layout manager state is saved before submitList and restored in its commit callback,
        // so the list position does not jump when the options are replaced; if the adapter has no
        // recycler yet, the state is null.
        val state =
            adapter.recyclerView?.layoutManager?.onSaveInstanceState()
        adapter.submitList(options) {
            adapter.recyclerView?.layoutManager?.onRestoreInstanceState(state)
        }
    }
    
    object AppThemeBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentAppThemeBinding {
        override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentAppThemeBinding {
            // Inflates with attach set to false and adds the view itself only when asked; a null
            // parent with attachToParent true throws at the !! below.
            val view = inflater.inflate(R.layout.fragment_app_theme, parent, false)
            if (attachToParent) parent!!.addView(view)
            // Id of the view being looked up, reported if it is missing
            var id = R.id.btnClose
            // Each lookup moves id on only after the previous view was found, so the exception
            // names the first missing view. For example, with btnClose present but insetView
            // absent, id stays insetView. insetView and tvHeader are checked but not kept in the
            // binding.
            val btnClose = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.btnClose)
            if (btnClose != null) {
                id = R.id.insetView
                if (ViewBindings.findChildViewById<View>(view, R.id.insetView) != null) {
                    id = R.id.rvThemes
                    val rvThemes = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rvThemes)
                    if (rvThemes != null) {
                        id = R.id.tvHeader
                        if (ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tvHeader) != null) {
                            return FragmentAppThemeBinding(view as ConstraintLayout, btnClose, rvThemes)
                        }
                    }
                }
            }
            // The resource name is shown instead of the bare integer id.
            val name = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: $name")
        }
    }
}
