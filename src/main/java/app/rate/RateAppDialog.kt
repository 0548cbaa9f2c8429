/*
 * Presents a rate-app dialog fragment. onCreate applies the dialog theme, onCreateView inflates
 * the layout and checks its views into a binding, and onViewCreated pads the window for the system
 * bars and wires the buttons. Later and close only dismiss. Rate records a review click through a
 * lazily resolved Koin service, opens the store page, then dismisses. The binding exists only
 * between onCreateView and onDestroyView, so the click handlers can be attached only while it is
 * non-null.
 */
package app.rate

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.WindowInsetsAnimation
import android.view.WindowManager
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBindings
import app.binding.DialogRateAppBinding
import app.ui.ViewUtils
import com.kk.grow.motivation.R
import menu.openStorePage
import org.koin.android.ext.android.getKoin

class RateAppDialog : DialogFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment holds no views after its
     * view is destroyed.
     */
    private var binding: DialogRateAppBinding? = null

    /**
     * Captured from the first insets pass whose bottom inset is non-zero, then reused on every
     * later pass.
     */
    var statusBarHeight: Int = 0
    var navBarHeight: Int = 0

    /**
     * Resolved on the first rate click rather than at construction: Koin looks up the type with no
     * qualifier and no parameters.
     */
    private val service by lazy {
        getKoin().get<RateAppService>(RateAppService::class, null, null)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the DialogFragment attaches the returned view itself.
        val view = inflater.inflate(R.layout.dialog_rate_app, container, false)
        // Look up the required child views; fail with the id of the first one missing
        var missingId = R.id.btnClose
        val btnClose = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.btnClose)
        if (btnClose != null) {
            missingId = R.id.btnLater
            val btnLater = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.btnLater)
            if (btnLater != null) {
                missingId = R.id.btnRateApp
                val btnRateApp = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.btnRateApp)
                if (btnRateApp != null) {
                    missingId = R.id.tvHeader
                    // The three text views are only checked for presence; the binding keeps just
                    // the root and the three buttons.
                    if (ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tvHeader) != null) {
                        missingId = R.id.tvSub
                        if (ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tvSub) != null) {
                            missingId = R.id.tvSubHeader
                            if (ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tvSubHeader) != null) {
                                // Assumes the layout's root is a ConstraintLayout, otherwise the
                                // cast throws ClassCastException.
                                val root = view as ConstraintLayout
                                binding = DialogRateAppBinding(root, btnClose, btnLater, btnRateApp)
                                return root
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // With no dialog, no inset or soft-input handling is set up, but the buttons are still
        // wired below.
        dialog?.apply {
            // Shadows the parameter: this is the dialog window's decor view, and it is the view
            // padded by the insets listener.
            val view = window?.decorView
            // WindowInsets.Type exists only from API 30. Older versions fall back to resizing the
            // window for the keyboard.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                window?.decorView?.apply {
                    // Heights are re-read only while navBarHeight is 0. If the bottom inset stays
                    // 0, every pass reads both again. The top and bottom padding come from the
                    // system bars, and the side padding is kept.
                    setOnApplyWindowInsetsListener { _, insets ->
                        if (navBarHeight == 0) {
                            statusBarHeight = insets.getInsets(WindowInsets.Type.systemBars()).top
                            navBarHeight =
                                insets.getInsets(WindowInsets.Type.systemBars()).bottom
                        }
                        view?.apply {
                            setPadding(
                                paddingLeft,
                                statusBarHeight,
                                paddingRight,
                                navBarHeight
                            )
                        }

                        // Returns the insets unconsumed so child views still receive them.
                        insets
                    }
                }
                // setWindowInsetsAnimationCallback is available only from Api 30
                window?.decorView?.apply {
                    // DISPATCH_MODE_STOP stops the insets animation from reaching child views, and
                    // onProgress passes each frame's insets through unchanged.
                    setWindowInsetsAnimationCallback(object :
                        WindowInsetsAnimation.Callback(WindowInsetsAnimation.Callback.DISPATCH_MODE_STOP) {

                        override fun onProgress(
                            insets: WindowInsets,
                            runningAnimations: MutableList<WindowInsetsAnimation>
                        ): WindowInsets = insets
                    })
                }
            } else {
                // Makes the window resize when the soft keyboard opens on versions below API 30.
                window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            }
        }

        binding?.apply {
            // Each listener ignores repeat taps within 300 ms of one another (see ViewUtils).
            ViewUtils.setDebouncedClickListener(btnLater) {
                dismiss()
            }
            ViewUtils.setDebouncedClickListener(btnClose) {
                dismiss()
            }
            // Rate leaves a review as the menu does, which stops the schedule asking again.
            ViewUtils.setDebouncedClickListener(btnRateApp) {
                // The review click is recorded before the store opens and the dialog closes.
                service.reviewHandler().onReviewClicked()
                openStorePage()
                dismiss()
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        // setStyle only takes effect if it is called before the dialog is created, so it runs here
        // ahead of super.onCreate.
        setStyle(STYLE_NORMAL, R.style.DefaultDialogTheme)
        super.onCreate(savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super so that later clicks or insets callbacks cannot reach stale views
        // through it.
        binding = null
    }

    companion object
}
