/*
 * Shows a dialog for picking the text color of a MotivationFontTheme, read from the "FontTheme"
 * argument or built as a black default when that argument is absent. onViewCreated fills the color
 * list, marks the current color and wires the close, default and save buttons to action objects
 * that each receive this fragment. A tap on a swatch goes through onColorClick, which writes the
 * color into fontTheme and marks it as selected. fontTheme, the insets and activityRef are public
 * JVM fields, so those outside objects can reach them.
 */
package insets

import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.WindowManager
import androidx.annotation.RequiresApi
import androidx.fragment.app.DialogFragment
import app.motivation.ui.FragmentNavigator
import app.room.transaction.RestoreRecyclerState
import app.ui.setDebouncedClickListener
import com.kk.grow.motivation.R
import com.kk.grow.motivation.databinding.DialogSelectFontColorBinding
import com.kk.grow.motivation.ui.motivations.MotivationsActivity as HostActivity
import motivation.theme.MotivationFontTheme
import java.lang.ref.WeakReference
import ui.colorpicker.ColorPickerAdapter

class FontColorDialogFragment : DialogFragment() {

    companion object {
        /**
         * Pads the dialog's decor view top and bottom by the stored system bar insets and returns
         * the insets unconsumed. Because the read is gated on bottomInset being 0, a device
         * reporting a bottom inset of 0 re-reads both values on every call. Once the bottom is,
         * say, 48, later insets leave the padding at the first top value and 48.
         */
        @RequiresApi(Build.VERSION_CODES.R)
        fun applyWindowInsets(
            fragment: FontColorDialogFragment,
            view: View?,
            windowInsets: WindowInsets
        ): WindowInsets {
            // Remember the system bar insets from the first time they are reported
            if (fragment.bottomInset == 0) {
                fragment.topInset = windowInsets.getInsets(WindowInsets.Type.systemBars()).top
                fragment.bottomInset = windowInsets.getInsets(WindowInsets.Type.systemBars()).bottom
            }
            view?.setPadding(
                view.paddingLeft,
                fragment.topInset,
                view.paddingRight,
                fragment.bottomInset
            )
            return windowInsets
        }
    }

    /**
     * Cleared in onDestroyView, so every use goes through a safe call and does nothing once the
     * view is gone.
     */
    private var binding: DialogSelectFontColorBinding? = null
    @JvmField var fontTheme: MotivationFontTheme? = null
    @JvmField var topInset = 0
    @JvmField var bottomInset = 0
    /**
     * Each swatch tap in the list is routed to onColorClick with the tapped color int.
     */
    private val colorAdapter = ColorPickerAdapter {
        onColorClick(it)
    }

    @JvmField var activityRef: FragmentNavigator<HostActivity>? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (activity != null) {
            // The cast requires the host to be HostActivity. The weak reference keeps the
            // navigator from holding the activity alive.
            activityRef = FragmentNavigator(WeakReference(requireActivity() as HostActivity))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DialogSelectFontColorBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // From API R the insets listener pads the decor view. Older versions instead ask the
        // window to resize for the soft keyboard.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            dialog?.window?.decorView?.let { decorView ->
                dialog?.window?.decorView?.setOnApplyWindowInsetsListener { _, insets ->
                    applyWindowInsets(this, decorView, insets)
                }
                dialog?.window?.decorView?.setWindowInsetsAnimationCallback(InsetsAnimationCallback(this, decorView))
            }
        } else {
            dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }

        if (context == null) return
        // Fallback theme used when no "FontTheme" argument was passed: black text at the
        // text_size_24 dimension in the bellota regular font.
        fontTheme = arguments?.getParcelable("FontTheme") ?: MotivationFontTheme(
            1,
            R.font.bellota_regular,
            requireContext().resources.getDimensionPixelSize(
                R.dimen.text_size_24
            ),
            1,
            requireContext().getColor(R.color.black),
            1
        )
        binding?.rvColors?.adapter = colorAdapter
        // A theme whose color type is COLOR_DEFAULT selects nothing, so no swatch is marked until
        // the user taps one.
        colorAdapter.setSelectedColor(
            selectedColor = if (fontTheme?.textColorType == MotivationFontTheme.COLOR_DEFAULT) {
                null
            } else {
                fontTheme?.textColor
            }
        )
        // The palette is the mdcolor_600 colors in resource order with white and black appended,
        // so an array of n colors yields n + 2 swatches.
        val colors = requireContext().resources.getIntArray(R.array.mdcolor_600).toMutableList()
        colors.add(Color.WHITE)
        colors.add(Color.BLACK)
        colorAdapter.submitColors(
            colors,
            RestoreRecyclerState(colorAdapter, colorAdapter.recyclerView?.layoutManager?.onSaveInstanceState())
        )
        binding?.btnClose?.setDebouncedClickListener(DismissDialogAction(this@FontColorDialogFragment))
        binding?.btnDefault?.setDebouncedClickListener(
            ResetColorAction(this@FontColorDialogFragment)
        )
        binding?.btnSave?.setDebouncedClickListener(
            SaveColorAction(
                this@FontColorDialogFragment
            )
        )
    }

    /**
     * Rebuilds the fallback theme if fontTheme is still null, then stores the tapped color with
     * type 2. Unless 2 equals COLOR_DEFAULT, the tapped color becomes the selected swatch.
     */
    private fun onColorClick(color: Int) {
        if (fontTheme == null) {
            fontTheme = arguments?.getParcelable("FontTheme") ?: MotivationFontTheme(
                1,
                R.font.bellota_regular,
                requireContext().resources.getDimensionPixelSize(
                    R.dimen.text_size_24
                ),
                1,
                requireContext().getColor(R.color.black),
                1
            )
        }
        fontTheme?.apply {
            textColor = color
            textColorType = 2
        }
        colorAdapter.setSelectedColor(
            selectedColor = if (fontTheme?.textColorType == MotivationFontTheme.COLOR_DEFAULT) {
                null
            } else {
                fontTheme?.textColor
            }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate so it is in place before the dialog is built.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.DefaultDialogTheme)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
    
}
