/*
 * Bottom sheet for choosing a font theme's text size, previewed live on the fragment tagged
 * "FontFragment" that the host activity's navigator finds. It works on a theme taken from the
 * ARG_FONT_THEME argument, or on a default built from text_size_24, and shows that theme's size on
 * a slider in dp. The slider and the two button actions write textSize in pixels into that theme
 * and push it to the fragment. Cancelling without a button press rebuilds the theme from the
 * argument and pushes it back, undoing the preview.
 */
package app.ui.fontsize

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import binding.DialogFontSizePickerBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.kk.grow.motivation.R
import app.ui.theme.FontFragment
import com.kk.grow.motivation.ui.motivations.MotivationsActivity as HostActivity
import app.motivation.ui.FragmentNavigator
import motivation.theme.MotivationFontTheme
import app.ui.setDebouncedClickListener
import java.lang.ref.WeakReference

class FontSizeDialog : BottomSheetDialogFragment() {

    /**
     * Non-null only from onCreateView to onDestroyView; the click actions read the slider through
     * it.
     */
    var binding: DialogFontSizePickerBinding? = null
    /**
     * Set by the reset and save actions; while it is still false, onCancel restores the starting
     * theme.
     */
    var isConfirmed: Boolean = false
    /**
     * Working theme whose textSize is in pixels; a value already set before onViewCreated is kept.
     */
    var fontTheme: MotivationFontTheme? = null
    private var fragmentRef: FragmentNavigator<HostActivity>? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (activity != null) {
            // requireActivity() is cast to the host activity type, so attaching to any other
            // activity throws ClassCastException.
            val host: HostActivity = requireActivity() as HostActivity
            fragmentRef = FragmentNavigator(WeakReference<HostActivity>(host))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DialogFontSizePickerBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (fontTheme == null) {
            var fontTheme = arguments?.getParcelable<MotivationFontTheme>(ARG_FONT_THEME)
            if (fontTheme == null) {
                fontTheme = MotivationFontTheme(
                    1,
                    R.font.bellota_regular,
                    requireContext().resources.getDimensionPixelSize(R.dimen.text_size_24),
                    1,
                    requireContext().getColor(R.color.black),
                    1
                )
            }
            this.fontTheme = fontTheme.copy()
        }

        // The slider works in dp while the theme stores pixels.
        var sizeDp = fontTheme?.textSize?.div(Resources.getSystem().displayMetrics.density) ?: 24f

        // Clamp into 13..36 dp before assigning, because the Slider rejects a value outside
        // valueFrom..valueTo; for example, 120 px at density 3 is 40 dp and shows as 36.
        if (sizeDp < MIN_FONT) sizeDp = MIN_FONT
        if (sizeDp > MAX_FONT) sizeDp = MAX_FONT
        binding?.sliderIntensity?.apply {
            valueFrom = MIN_FONT
            valueTo = MAX_FONT
            value = sizeDp
        }

        val fontFragment = fragmentRef?.findFragment("FontFragment")
        // Without the font fragment no listeners are attached, so the slider and buttons change
        // nothing.
        if (fontFragment == null) return

        binding?.sliderIntensity?.addOnChangeListener(
            SliderChangeListener(
                dialog = this,
                fragment = fontFragment
            )
        )

        binding?.btnDefault?.setDebouncedClickListener(
            ResetClickAction(
                dialog = this,
                fragment = fontFragment,
            )
        )

        binding?.btnSave?.setDebouncedClickListener(
            SaveClickAction(
                dialog = this,
                fragment = fontFragment,
            )
        )

    }

    override fun onCancel(dialog: DialogInterface) {
        // Re-reads the argument rather than reverting the working theme, because the slider has
        // already overwritten its textSize.
        if (!isConfirmed) {
            var fontTheme = arguments?.getParcelable<MotivationFontTheme>(ARG_FONT_THEME)
            if (fontTheme == null) {
                fontTheme = MotivationFontTheme(
                    1,
                    R.font.bellota_regular,
                    requireContext().resources.getDimensionPixelSize(R.dimen.text_size_24),
                    1,
                    requireContext().getColor(R.color.black),
                    1
                )
            }
            this.fontTheme = fontTheme.copy()
            val fontFragment = fragmentRef?.findFragment("FontFragment")
            if (fontFragment is FontFragment) {
                fontFragment.updateFontTheme(this.fontTheme)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the style is in place when the dialog is built.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDefaultDialogTheme)
        super.onCreate(savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view; dropping the binding lets that view be released.
        binding = null
    }

    companion object {
        private const val ARG_FONT_THEME = "FontTheme"
        private const val MIN_FONT = 13f
        private const val MAX_FONT = 36f
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = super.onCreateDialog(
        savedInstanceState
    )
}
