package app.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import app.room.transaction.CallbackHolder
import app.ui.fragment.FragmentOpType
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.getViewModelFactory
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.parametersOf
import kotlin.reflect.KClass

/**
 * A screen that FragmentNavigator adds to the activity's container. It inflates its binding
 * (null while it has no view), gets its view model from Koin with getViewModelArgs() as the
 * definition's parameters, and calls setupViews() once the view exists. FragmentNavigator reads
 * fragmentTag, animations, opType and shouldAddToBackStack(); the back press reads isAttached()
 * and isReady().
 */
abstract class BaseFragment<VM : BaseViewModel, B : ViewBinding>(
    private val viewModelClass: KClass<VM>,
    private val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> B,
) : Fragment() {

    @JvmField
    var binding: B? = null

    @OptIn(KoinInternalApi::class)
    val viewModel: VM by lazy {
        val factory = getViewModelFactory(
            this, viewModelClass, null, { parametersOf(*getViewModelArgs()) }, null, getKoinScope()
        )
        ViewModelProvider(this, factory).get(viewModelClass.java)
    }

    /** The route string: the tag the screen is added under and the name of its back-stack entry. */
    abstract val fragmentTag: String

    /** Enter, exit, pop-enter and pop-exit animations; empty for none. */
    open val animations: Array<Int> = emptyArray()

    /** What happens to this screen when another opens over it; null keeps it. */
    open val opType: FragmentOpType? = null

    open fun shouldAddToBackStack(): Boolean = true

    open fun isReady(): Boolean = true

    fun isAttached(): Boolean = isAdded && !isDetached

    open fun getViewModelArgs(): Array<out Any?> = emptyArray()

    open fun setupViews() {}

    open fun onWindowInsetsApplied(view: View, insets: WindowInsetsCompat) {}

    open fun onInsetsAnimationProgress(
        insets: WindowInsetsCompat,
        runningAnimations: List<WindowInsetsAnimationCompat>,
    ) {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = bindingInflater(inflater, container, false)
        return binding?.root
    }

    @Suppress("UNCHECKED_CAST")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ViewCompat.setOnApplyWindowInsetsListener(view, CallbackHolder(null, this, 1))
        ViewCompat.setWindowInsetsAnimationCallback(
            view, InsetsAnimationCallback(this as BaseFragment<BaseViewModel, ViewBinding>)
        )
        setupViews()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /** The animations of the onboarding and tutorial screens. */
    enum class PageType(val pages: Array<Int>) {
        OnBoarding(
            arrayOf(
                android.R.anim.slide_in_left, android.R.anim.slide_out_right,
                android.R.anim.slide_in_left, android.R.anim.slide_out_right,
            )
        ),
        Tutorial(
            arrayOf(
                android.R.anim.fade_in, android.R.anim.fade_out,
                android.R.anim.fade_in, android.R.anim.fade_out,
            )
        ),
    }
}
