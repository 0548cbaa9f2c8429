/*
 * Shows an about screen whose views come from BindingInflater. setupViews wraps the host activity
 * in a navigator, wires the close button to pop back to this fragment, opens an external viewer
 * from the privacy label and fills the version label. The fragment reports the Hide operation type
 * and asks to be added to the back stack.
 */
package app.about

import android.content.Intent
import android.net.Uri
import app.binding.FragmentAboutAppBinding
import com.kk.grow.motivation.ui.motivations.MotivationsActivity as HostActivity
import app.motivation.ui.FragmentNavigator
import app.ui.base.BaseFragment
import app.ui.fragment.FragmentOpType
import app.ui.setDebouncedClickListener
import com.kk.grow.motivation.R
import java.lang.ref.WeakReference

class AboutAppFragment  : BaseFragment<AboutAppViewModel, FragmentAboutAppBinding>(
    viewModelClass = AboutAppViewModel::class,
    bindingInflater = BindingInflater
) {

    private val screenName = "AboutAppFragment"
    var hostRef : FragmentNavigator<HostActivity>? = null

    override val fragmentTag get() = screenName

    override fun setupViews()
    {
        // requireActivity throws when the fragment is detached, so this check keeps hostRef null
        // instead, and the close button then does nothing.
        if(activity != null)
        {
            // The cast throws ClassCastException if the fragment is hosted by any other activity.
            val activity = requireActivity() as HostActivity
            hostRef = FragmentNavigator(
                WeakReference(activity)
            )
        }
        binding?.btnClose?.setDebouncedClickListener {
            hostRef?.popBackStackToFragment(this)
        }
        binding?.tvPrivacy?.setDebouncedClickListener {
            val uri = Uri.parse("http://developer.example/privacy-policy-grow.html")
            startActivity(Intent(Intent.ACTION_VIEW, uri))
        }
        // A fixed "1.1" is formatted into the app_version string resource.
        binding?.tvAppVersion?.text = getString(R.string.app_version, "1.1")
    }

    override val opType = FragmentOpType.Hide
    override fun shouldAddToBackStack(): Boolean = true
    companion object { }
}
