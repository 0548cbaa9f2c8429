/*
 * Previews one motivation text styled with the user's stored font and background themes, and
 * offers buttons to close, open the font or background editors, or save. The view model holds both
 * themes as LiveData, and the observers set up in setupViews repaint the preview whenever either
 * value or the loaded motivation changes. Text color depends on the background mode, so a
 * background change also reapplies the font theme. Saving writes the view model's current themes
 * to the user repository before leaving.
 */
package motivation.themes

import android.os.Bundle
import androidx.core.content.res.ResourcesCompat
import app.ui.base.BaseFragment
import app.ui.fragment.FragmentOpType
import com.kk.grow.motivation.R
import app.ui.observe
import databinding.FragmentEditThemeBinding
import app.displaydata.DisplayMotivation
import com.kk.grow.motivation.ui.motivations.MotivationsActivity as HostActivity
import java.lang.ref.WeakReference
import app.ui.setDebouncedClickListener
import app.motivation.ui.FragmentNavigator
import motivation.theme.MotivationBackgroundTheme
import motivation.theme.MotivationFontTheme
import widget.setAutoSizeRange

class MotivationThemesFragment: BaseFragment<MotivationThemesViewModel, FragmentEditThemeBinding>(
    MotivationThemesViewModel::class,
    FragmentEditThemeBinding::inflate
) {
    /**
     * The order, id then custom flag, matches the view model's constructor parameters; missing
     * arguments fall back to -1 and false.
     */
    override fun getViewModelArgs(): Array<Any> {
        return arrayOf(
            arguments?.getInt("MOTIVATION_ID", -1) ?: -1,
            arguments?.getBoolean("MOTIVATION_CUSTOM", false) ?: false
        )
    }

    private val tag = "MotivationThemesFragment"
    private var navigator: FragmentNavigator<HostActivity>? = null

    override fun setupViews() {
        activity?.let {
            // The host must be the motivations activity, or this cast throws; the weak reference
            // keeps the navigator from holding the activity strongly.
            navigator = FragmentNavigator(WeakReference(it as HostActivity))
        }

        // Close / back
        binding?.btnClose?.setDebouncedClickListener {
            navigator?.popBackStackToFragment(this)
        }

        // Edit font
        binding?.btnEditFont?.setDebouncedClickListener {
            navigator?.let { nav ->
                val bundle = Bundle().apply {
                    // The font editor gets the same id and flag plus both current themes, so it
                    // previews the text against the background being edited.
                    putInt("MOTIVATION_ID", arguments?.getInt("MOTIVATION_ID", -1) ?: -1)
                    putBoolean("MOTIVATION_CUSTOM", arguments?.getBoolean("MOTIVATION_CUSTOM", false) ?: false)
                    putParcelable("Background", viewModel.getBackgroundTheme())
                    putParcelable("Font", viewModel.getFontTheme())
                }

                nav.navigateTo("FontFragment", bundle)
            }
        }

        // Change background
        binding?.btnChangeBackground?.setDebouncedClickListener {
            navigator?.let { nav ->
                val bundle = Bundle().apply {
                    // The background editor receives only the background theme and no motivation
                    // id.
                    putParcelable("Background", viewModel.getBackgroundTheme())
                }

                nav.navigateTo("BackgroundFragment", bundle)
            }
        }

        // Save & exit
        binding?.btnSave?.setDebouncedClickListener {
            // Both themes are persisted before popping, so the screen returning to view can read
            // the saved values from the repository.
            viewModel.userRepository.setMotivationFontTheme(viewModel.getFontTheme())
            viewModel.userRepository.setMotivationBackgroundTheme(viewModel.getBackgroundTheme())
            navigator?.popBackStackToFragment(this)
        }

        // Registered after the click listeners; each observer also receives the value its LiveData
        // already holds.
        observe(viewModel.motivationData, ::onMotivationLoaded)
        observe(viewModel.backgroundTheme, ::onBackgroundChanged)
        observe(viewModel.fontTheme, ::onFontChanged)
    }

    private fun onMotivationLoaded(motivation: DisplayMotivation?) {
        context?.let {
            // Dummy text is shown while the motivation is still loading or when the lookup
            // returned null.
            binding?.tvMotivationText?.text =
                motivation?.getLocalizedText(requireContext(), viewModel.userGender)
                    ?: getString(R.string.dummy_motivation_text)
        }
    }

    private fun onBackgroundChanged(background: MotivationBackgroundTheme?) {
        context?.let { ctx ->
            background?.let { bg ->
                when (bg.mode) {
                    // In this mode colorRes is used as an image resource, and the background is
                    // cleared so no earlier solid color shows behind it.
                    MotivationBackgroundTheme.MODE_RES -> {
                        binding?.bgView?.background = null
                        binding?.bgView?.setImageResource(bg.colorRes)
                    }
                    // Here colorRes is read as a color resource, and the image is cleared so it
                    // does not cover the color.
                    MotivationBackgroundTheme.MODE_SOLID -> {
                        binding?.bgView?.setImageDrawable(null)
                        binding?.bgView?.setBackgroundColor(ctx.getColor(bg.colorRes))
                    }
                    MotivationBackgroundTheme.MODE_DEFAULT -> {
                        binding?.bgView?.setImageDrawable(null)
                        binding?.bgView?.setBackgroundColor(
                            ctx.getColor(R.color.background_color)
                        )
                    }
                }

                // Reapplied because a default-colored font takes its color from the background
                // mode just set.
                applyFontTheme(viewModel.getFontTheme())
            }
        }
    }

    private fun onFontChanged(font: MotivationFontTheme?) {
        applyFontTheme(font)
    }

    private fun applyFontTheme(fontTheme: MotivationFontTheme?) {
        // A null theme, a detached fragment or a missing binding leaves the text view unchanged.
        if (fontTheme == null) return

        if (context == null) return
        val textView = binding?.tvMotivationText ?: return

        val typeface = fontTheme.fontResId.let { ResourcesCompat.getFont(requireContext(), it) }
        // For example, with a 36px minimum, a 3px step and a stored size of 30px, the range
        // becomes 36 to 39px.
        val minTextSize = resources.getDimensionPixelSize(R.dimen.text_size_12)
        val stepSize = resources.getDimensionPixelSize(R.dimen.text_size_1)

        textView.typeface = typeface
        // Text shrinks from fontTheme.textSize down to the 12 dimension, one text_size_1 step at a
        // time. A stored size at or below that minimum (a large system font) autosizes up to one
        // step above it, as a range must grow.
        textView.setAutoSizeRange(minTextSize, maxOf(fontTheme.textSize, minTextSize + stepSize), stepSize)

        val backgroundTheme = viewModel.getBackgroundTheme()

        // The default text color follows the background theme
        val color =
            if (fontTheme.textColorType == MotivationFontTheme.COLOR_DEFAULT) {
                // For example, a solid background with a default-colored font uses that
                // background's defaultColor, while the default background uses
                // theme_text_main_color.
                if (backgroundTheme.mode == MotivationBackgroundTheme.MODE_DEFAULT)
                    requireContext().getColor(R.color.theme_text_main_color)
                else backgroundTheme.defaultColor
            } else {
                fontTheme.textColor
            }

        textView.setTextColor(color)
    }

    /**
     * The tag, back-stack flag and Hide operation tell the base fragment how to register this
     * screen, presumably hiding rather than replacing the previous one.
     */
    override val fragmentTag: String get() = tag
    override fun shouldAddToBackStack() = true
    override val opType = FragmentOpType.Hide

    companion object
}
