/*
 * Shows a themed dialog whose only action is a close button that dismisses it. onCreateView
 * inflates the layout and checks its required views before it builds the binding. onViewCreated
 * then pads the window content for the system bars and the keyboard, and wires the button. The
 * binding exists only between onCreateView and onDestroyView. insetTop and insetBottom are shared
 * by the insets listener and the keyboard animation callback.
 */
package app.insets

import com.kk.grow.motivation.ui.motivations.MotivationsActivity as HostActivity
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.WindowInsetsAnimation
import android.view.WindowManager
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import app.binding.PremiumOffersNotLoadedBinding
import app.ui.setDebouncedClickListener
import app.ui.deletedialog.DeleteCategoryViewModel
import com.kk.grow.motivation.R
import java.lang.ref.WeakReference
import org.koin.android.ext.android.inject
import app.ui.findChildViewById

class PremiumOffersNotLoadedDialog : DialogFragment() {
    private val viewModel by inject<DeleteCategoryViewModel>()

    private var binding: PremiumOffersNotLoadedBinding? = null
    @JvmField var insetTop: Int = 0
    /**
     * Zero doubles as "not captured yet": the insets listener re-reads both system bar insets
     * until it sees a nonzero bottom, then keeps them fixed.
     */
    @JvmField var insetBottom: Int = 0

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (activity != null) {
            // The reference is created but not kept.
            WeakReference(requireActivity() as HostActivity)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root = inflater.inflate(R.layout.dialog_premium_offers_not_loaded, container, false)
        // Set to each view's id just before that view is looked up, so the exception below names
        // the first absent one; e.g. if btnClose exists but tvSubHeader does not, the message
        // names tvSubHeader.
        var missingId = R.id.btnClose
        val btnClose = root.findChildViewById(R.id.btnClose) as AppCompatTextView?
        if (btnClose != null) {
            missingId = R.id.tvSubHeader
            if (root.findChildViewById(R.id.tvSubHeader) as AppCompatTextView? != null) {
                val layout = root as ConstraintLayout
                binding = PremiumOffersNotLoadedBinding(layout, btnClose)
                return layout
            }
        }
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val contentView = dialog?.window?.decorView
            // Pads the decor view by the system bar insets so content stays clear of the status
            // and navigation bars; the insets are passed on unchanged.
            dialog?.window?.decorView?.setOnApplyWindowInsetsListener { view, insets ->
                if (insetBottom == 0) {
                    insetTop = insets.getInsets(WindowInsets.Type.systemBars()).top
                    insetBottom = insets.getInsets(WindowInsets.Type.systemBars()).bottom
                }
                contentView?.setPadding(
                    contentView.paddingLeft,
                    insetTop,
                    contentView.paddingRight,
                    insetBottom
                )
                insets
            }
            dialog?.window?.decorView?.setWindowInsetsAnimationCallback(
                object : WindowInsetsAnimation.Callback(WindowInsetsAnimation.Callback.DISPATCH_MODE_STOP) {
                    override fun onProgress(
                        insets: WindowInsets,
                        runningAnimations: MutableList<WindowInsetsAnimation>
                    ): WindowInsets {
                        // Only animations that include the IME change the padding, and the bottom
                        // padding never drops below the system bar inset; e.g. a 48 px bar with
                        // the IME at 600 px gives 600, and at 20 px while hiding gives 48.
                        for (anim in runningAnimations) {
                            if (anim.typeMask and WindowInsets.Type.ime() != 0) {
                                val imeBottom = insets.getInsets(WindowInsets.Type.ime()).bottom
                                contentView?.setPadding(
                                    contentView.paddingLeft,
                                    insetTop,
                                    contentView.paddingRight,
                                    maxOf(imeBottom, insetBottom)
                                )
                            }
                        }
                        return insets
                    }
                })
        } else {
            // Before Android R the window itself resizes when the keyboard opens, in place of the
            // inset handling above.
            @Suppress("DEPRECATION")
            dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }
        binding?.btnClose?.setDebouncedClickListener {
            dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // setStyle has to run before the dialog is built, which happens after onCreate, so the
        // theme reaches the window.
        setStyle(STYLE_NORMAL, R.style.DefaultDialogTheme)
        super.onCreate(savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    companion object
}
