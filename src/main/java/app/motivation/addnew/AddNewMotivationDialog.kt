/*
 * Shows a dialog where the user types a motivation and submits it. onCreateView inflates the
 * layout and keeps the binding until onDestroyView clears it. onViewCreated then sets up insets,
 * keyboard focus and both buttons. On Android R and later, the decor view is padded by system bar
 * insets captured once and, while the keyboard animates, by the live keyboard height; older
 * versions use adjust-resize instead. Create hands the text to addNewMotivation and dismisses
 * without waiting for the save.
 */
package app.motivation.addnew

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.WindowInsetsAnimation
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.DialogFragment
import app.ui.setDebouncedClickListener
import app.ui.showKeyboard
import com.kk.grow.motivation.R
import com.kk.grow.motivation.databinding.DialogAddNewMotivationBinding
import org.koin.android.ext.android.inject

class AddNewMotivationDialog : DialogFragment() {

    /**
     * Zero means not yet captured: the listener reads both values only while insetBottom is 0, so
     * a window whose bottom bar inset is 0 reads them again on every dispatch.
     */
    private var insetTop = 0
    private var insetBottom = 0
    /**
     * Set in onCreateView and nulled in onDestroyView; every use goes through safe calls, so code
     * running without a view does nothing.
     */
    private var binding: DialogAddNewMotivationBinding? = null
    private val viewModel: AddNewMotivationViewModel by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Initialize WindowInsets handling for the dialog window
        dialog?.window?.decorView?.let { decorView ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                dialog!!.window?.decorView?.setOnApplyWindowInsetsListener { _, insets ->
                    insets.apply {
                        // System bar insets are captured only once
                        when {
                            insetBottom == 0 -> {
                                insetTop = insets.getInsets(WindowInsets.Type.systemBars()).top
                                insetBottom = insets.getInsets(WindowInsets.Type.systemBars()).bottom
                            }
                        }
                        decorView.setPadding(decorView.paddingLeft, insetTop, decorView.paddingRight, insetBottom)
                    }
                    insets
                }

                // DISPATCH_MODE_STOP keeps the animation from reaching child views. Each frame
                // sets the bottom padding to the current keyboard inset, from 0 when hidden up to
                // its full height when shown, while the top keeps the captured bar inset; left and
                // right become 0 here.
                dialog!!.window?.decorView?.setWindowInsetsAnimationCallback(object :
                    WindowInsetsAnimation.Callback(WindowInsetsAnimation.Callback.DISPATCH_MODE_STOP) {
                    override fun onProgress(
                        insets: WindowInsets,
                        runningAnimations: List<WindowInsetsAnimation>
                    ): WindowInsets {
                        decorView.setPadding(
                            0, insetTop, 0, insets.getInsets(WindowInsets.Type.ime()).bottom
                        )

                        return insets
                    }
                })
            } else {
                dialog!!.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            }
        }

        binding?.btnClose?.setDebouncedClickListener {
            dismiss()
        }
        binding?.etMotivationText?.imeOptions = EditorInfo.IME_ACTION_DONE
        // Shows keyboard and focuses on the edit text
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            binding?.etMotivationText?.requestFocus()
            binding?.etMotivationText?.windowInsetsController?.show(WindowInsets.Type.ime())
        } else {
            binding?.etMotivationText?.showKeyboard()
        }

        // The text is read at tap time; an empty field is still submitted as the empty string.
        binding?.btnCreate?.setDebouncedClickListener {
            binding?.etMotivationText?.text?.toString()?.apply {
                viewModel.addNewMotivation(this)
                // addNewMotivation only launches the save in viewModelScope, so the dialog closes
                // before the write finishes.
                dismiss()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The style is set before super.onCreate so it is in place when the dialog is built.
        setStyle(STYLE_NORMAL, R.style.DefaultDialogTheme)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.dialog_add_new_motivation,
            container,
            false
        ).apply {
            binding = DialogAddNewMotivationBinding.bind(this)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    companion object
}
