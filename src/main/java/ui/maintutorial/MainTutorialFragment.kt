/*
 * Hosts the tutorial and adds step 1 as a child fragment at most once. On Next, it advances the
 * view model's router and then pops the activity's back stack to this fragment. Both navigators
 * hold weak references. The activity navigator is lazy because requireActivity throws if the
 * fragment is not yet attached.
 */
package ui.maintutorial

import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import com.kk.grow.motivation.R
import ui.tutorialstep1.MainTutorialStep1Fragment
import app.motivation.ui.FragmentNavigator
import app.ui.base.BaseFragment
import app.ui.setDebouncedClickListener
import com.kk.grow.motivation.databinding.FragmentMainTutorialBinding
import androidx.appcompat.app.AppCompatActivity
import java.lang.ref.WeakReference

class MainTutorialFragment : BaseFragment<MainTutorialViewModel, FragmentMainTutorialBinding>(
    MainTutorialViewModel::class, FragmentMainTutorialBinding::inflate
) {
    private val tag = "MainTutorialFragment"

    override fun setupViews() {
        // Step 1 (and then step 2) are this fragment's children, so they leave with it.
        if (childFragmentManager.findFragmentByTag("MainTutorialStep1Fragment") == null) childFragmentManager.commit { add(R.id.container, MainTutorialStep1Fragment(), "MainTutorialStep1Fragment") }
        binding?.btnNext?.let { it.setDebouncedClickListener { goToNextStep() } }
    }

    private val activityNavigator: Lazy<FragmentNavigator<AppCompatActivity>> = lazy {
        FragmentNavigator(WeakReference(requireActivity() as AppCompatActivity))
    }

    private val fragmentNavigator = FragmentNavigator<Fragment>(WeakReference(this))

    fun goToNextStep() {
        viewModel.router.navigateNext()
        // The router step runs first, then the back stack is popped to this fragment.
        activityNavigator.value.popBackStackToFragment(this)
    }

    override fun shouldAddToBackStack() = false

    override val animations: Array<Int>
        get() = PageType.Tutorial.pages

    override val fragmentTag: String
        get() = tag

    override fun isReady() = false
}
