/*
 * Shows a dialog, styled before creation, whose decor view is padded by the system bar insets. On
 * Android R and later, an insets listener sets that padding and an animation callback is attached
 * to the same decor view. On older versions, the window is instead set to resize for the soft
 * keyboard. Both buttons get debounced handlers built on this fragment. The view binding lives
 * only between onCreateView and onDestroyView.
 */
package ui.alarmdialog

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import app.ui.setDebouncedClickListener
import com.kk.grow.motivation.R
import com.kk.grow.motivation.databinding.DialogExactAlarmDisabledBinding

class AlarmDisabledDialogFragment : DialogFragment() {

    /**
     * These hold the system bar insets saved by the listener. A bottomInset of zero means they
     * have not been captured yet.
     */
    private var topInset = 0
    private var bottomInset = 0
    private var binding: DialogExactAlarmDisabledBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return DialogExactAlarmDisabledBinding.inflate(inflater, container, false)
            .also { binding = it }
            .root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        dialog?.run {
            val decorView = window?.decorView
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                window?.decorView?.setOnApplyWindowInsetsListener { _, insets ->
                    // The system bar insets are captured only once
                    if (bottomInset == 0) {
                        // Example: with a 24px status bar and a 48px navigation bar, the first
                        // dispatch stores 24 and 48, and later dispatches reuse them. If the real
                        // bottom inset is 0, both values are read again on every dispatch.
                        topInset = insets.getInsets(WindowInsets.Type.systemBars()).top
                        bottomInset = insets.getInsets(WindowInsets.Type.systemBars()).bottom
                    }
                    // Only the top and bottom padding change; the existing left and right padding
                    // are kept.
                    decorView?.setPadding(decorView.paddingLeft, topInset, decorView.paddingRight, bottomInset)
                    // The insets are returned unconsumed, so child views still receive them.
                    insets
                }
                window?.decorView?.setWindowInsetsAnimationCallback(
                    InsetsAnimationCallback(this@AlarmDisabledDialogFragment, decorView)
                )

            } else {
                // This branch runs only below Android R, where the adjust-resize soft input mode
                // is used in place of the inset handling.
                @Suppress("DEPRECATION")
                window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            }
        }
        binding?.btnContinue?.setDebouncedClickListener(DismissClickHandler(this))
        binding?.btnSettings?.setDebouncedClickListener(OpenSettingsClickHandler(this))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding stops it holding the destroyed view, and makes the binding?. calls
        // do nothing until the next onCreateView.
        binding = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // setStyle has to run before the dialog is built, so it is called here, ahead of
        // super.onCreate.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.DefaultDialogTheme)
        super.onCreate(savedInstanceState)
    }
}
