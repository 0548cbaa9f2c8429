/*
 * Lets the user pick a font for a motivation by paging through a fixed font list in a ViewPager2,
 * previewing each page with the motivation text over the current background. The background and
 * font themes from the arguments are pushed into the view model's LiveData, and the observers
 * attached right after redraw the background and restyle the preview. updateFontTheme copies size
 * and color fields into the view model's theme, which re-fires the font observer and so
 * applyFontTheme. Save writes the paged-to font's resource id into that theme, hands the view
 * model's current font theme to MotivationThemesFragment's view model, then pops back.
 */
package app.ui.theme

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.viewpager2.widget.ViewPager2
import com.kk.grow.motivation.R
import app.ui.observe
import app.motivation.ui.FragmentNavigator
import app.binding.FragmentEditFontBinding
import app.displaydata.DisplayMotivation
import com.kk.grow.motivation.ui.motivations.MotivationsActivity as HostActivity
import app.ui.setDebouncedClickListener
import app.ui.base.BaseFragment
import app.ui.fragment.FragmentOpType
import app.fonts.FontListAdapter
import motivation.theme.BackgroundMode
import motivation.theme.BackgroundMode.COLOR
import motivation.theme.BackgroundMode.DYNAMIC
import motivation.theme.BackgroundMode.IMAGE
import motivation.theme.MotivationBackgroundTheme
import motivation.theme.MotivationFontTheme
import motivation.themes.MotivationThemesFragment
import java.lang.ref.WeakReference

class FontFragment : BaseFragment<FontViewModel, FragmentEditFontBinding>(FontViewModel::class, FragmentEditFontBinding::inflate) {
    companion object {}

    private val TAG = "FontFragment"
    override val fragmentTag: String = TAG

    override fun shouldAddToBackStack(): Boolean = true
    private var activityRef: FragmentNavigator<HostActivity>? = null
    private var fontAdapter: FontListAdapter? = null

    /**
     * Positional view model arguments: index 0 is the motivation id, -1 when the key or the whole
     * arguments bundle is missing; index 1 is the custom flag, false by default.
     */
    override fun getViewModelArgs(): Array<Any> {
        return arrayOf(
            arguments?.getInt("MOTIVATION_ID", -1) ?: -1,
            arguments?.getBoolean("MOTIVATION_CUSTOM", false) ?: false,
        )
    }

    /**
     * Order defines page positions: the page indicator, the initial page and Save's selection all
     * index into this 18-entry list, so the indicator reads from "1/18" to "18/18".
     */
    private val fonts: ArrayList<MotivationFontTheme> = arrayListOf(
        MotivationFontTheme(fontResId = R.font.badscript_regular),
        MotivationFontTheme(fontResId = R.font.bellota_regular),
        MotivationFontTheme(fontResId = R.font.caveat_regular),
        MotivationFontTheme(fontResId = R.font.clickuper),
        MotivationFontTheme(fontResId = R.font.garamond_bold),
        MotivationFontTheme(fontResId = R.font.koryaka_rounded),
        MotivationFontTheme(fontResId = R.font.lato),
        MotivationFontTheme(fontResId = R.font.lato_bold),
        MotivationFontTheme(fontResId = R.font.libel_suit_rg),
        MotivationFontTheme(fontResId = R.font.lobster_regular),
        MotivationFontTheme(fontResId = R.font.pacifico_regular),
        MotivationFontTheme(fontResId = R.font.pattay_regular),
        MotivationFontTheme(fontResId = R.font.poiret_one_regular),
        MotivationFontTheme(fontResId = R.font.russo_one_regular),
        MotivationFontTheme(fontResId = R.font.sawarabigothic_regular),
        MotivationFontTheme(fontResId = R.font.theaterv_bold),
        MotivationFontTheme(fontResId = R.font.ubuntu_bold),
        MotivationFontTheme(fontResId = R.font.yomogi_regular),
    )

    override val opType = FragmentOpType.Hide

    // ---------------------------------------------------------------------
    // Lifecycle / Init
    // ---------------------------------------------------------------------
    @SuppressLint("SetTextI18n")
    override fun setupViews() {

        // Get Arguments
        val background: MotivationBackgroundTheme? = arguments?.getParcelable("Background")
        val font: MotivationFontTheme? = arguments?.getParcelable("Font")

        // Init ViewModel
        viewModel.backgroundThemeData.value  = background
        // Values are set before the observers below are attached, so the first background and font
        // draw comes from these argument themes.
        viewModel.fontThemeData.value = font

        // Init LiveData
        observe(viewModel.themeLiveData, ::onMotivationLoaded)
        observe(viewModel.backgroundThemeData, ::onBackgroundChanged)
        observe(viewModel.fontThemeData, ::onFontChanged)

        // Init Navigation
        context?.let {
            // The cast throws if the host is any other activity; the navigator holds it only
            // through a WeakReference.
            val activity = requireActivity() as HostActivity
            activityRef = FragmentNavigator<HostActivity>(WeakReference(activity))
        }

        // Init Click Listeners
        binding?.btnClose?.setDebouncedClickListener {
            activityRef?.popBackStackToFragment(this)
        }
        binding?.btnChangeFontColor?.setDebouncedClickListener {
            val args = Bundle()
            font?.let { args.putParcelable("FontTheme", it) }
            activityRef?.showDialog("ColorPickerDialog", args)
        }
        binding?.btnChangeFontSize?.setDebouncedClickListener {
            val args = Bundle()
            // The size dialog receives it.copy(), while the color dialog above receives the
            // argument instance itself.
            font?.let { args.putParcelable("FontTheme", it.copy()) }
            activityRef?.showDialog("FontSizeDialog", args)
        }

        // Initialize List with Fonts
        if (font != null && background != null) {
            fontAdapter = FontListAdapter(font, background)
            binding?.let {
                it.rvFonts.adapter = fontAdapter
            }
            fontAdapter?.let {
                val text = getMotivationText()
                val fontList = fonts
                fun updatePageIndicator() {
                    // Matches by resource id only. Example: an argument font using lato gives
                    // index 6, so the pager jumps there without animation and shows "7/18"; an id
                    // not in the list leaves the page alone and shows "1/18".
                    val pos = fonts.indexOfFirst { it.fontResId == font.fontResId }
                    if (pos > -1) {
                        binding?.rvFonts?.setCurrentItem(pos, false)
                        binding?.tvCurrentPage?.text = "${pos+1}/${fontList.size}"
                    } else {
                        binding?.tvCurrentPage?.text = "1/${fontList.size}"
                    }
                }
                it.text = text
                // Layout state is captured before submitting and restored in submitList's commit
                // callback, which runs once the list is applied, so setCurrentItem there can reach
                // every page.
                val state = it.recyclerView?.layoutManager?.onSaveInstanceState()
                it.submitList(fontList) {
                    // Restore the scroll state once the list is committed
                    it.recyclerView?.layoutManager?.onRestoreInstanceState(state)
                    updatePageIndicator()
                }
            }
        }

        binding?.btnSave?.setDebouncedClickListener {
            val themesFragment = activityRef?.findFragment("MotivationThemesFragment")
            if (themesFragment is MotivationThemesFragment) {
                var selectedFont: MotivationFontTheme? = null
                fontAdapter?.let {
                    // The visible page wins when it is a valid index, e.g. currentItem 3 selects
                    // clickuper; otherwise the view model's current font theme is used.
                    val curPos = binding?.rvFonts?.currentItem ?: -1
                    if (curPos in 0..<it.currentList.size) {
                        selectedFont = it.currentList[curPos]
                    }
                    if (selectedFont == null) {
                        selectedFont = viewModel.getCurrentFontTheme()
                    }
                } ?: run {
                    selectedFont = viewModel.getCurrentFontTheme()
                }

                val fontTheme = viewModel.fontThemeData.value
                // Only the resource id is replaced on the object held in fontThemeData; its size
                // and color stay as they are, and postValue schedules the observers instead of
                // notifying them immediately.
                fontTheme?.apply { fontResId = selectedFont!!.fontResId }
                viewModel.fontThemeData.postValue(fontTheme)

                val currentFontTheme = viewModel.getCurrentFontTheme()
                val themesViewModel = themesFragment.viewModel
                // The result reaches the themes screen by setting its view model's LiveData
                // directly; the pop below runs whether or not that fragment was found.
                themesViewModel.fontTheme.value = currentFontTheme
            }
            this@FontFragment.activityRef?.popBackStackToFragment(this)
        }

        binding?.rvFonts?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            @SuppressLint("SetTextI18n")
            override fun onPageSelected(position: Int) {
                // Keeps the indicator in step with swipes; the initial value is written by
                // updatePageIndicator.
                binding?.tvCurrentPage?.text = "${position + 1}/${fonts.size}"
            }
        })

        // The tutorial opens on the first visit only: showing it marks it shown.
        if (!viewModel.userRepository.isFontTutorialFragmentShown()) {
            activityRef?.navigateTo("FontTutorialFragment", null)
        }
    }

    // ---------------------------------------------------------------------
    // Motivation Logic
    // ---------------------------------------------------------------------
    fun getMotivationText(): String {
        // Falls back to the placeholder string until a motivation has loaded; onMotivationLoaded
        // then rebinds the pages with the real, gender-specific text.
        val motivation = viewModel.themeLiveData.value
        return if (motivation != null) {
            motivation.getLocalizedText(requireContext(), viewModel.userGender)
        } else {
            getString(R.string.dummy_motivation_text)
        }
    }

    // ---------------------------------------------------------------------
    // Theme Logic
    // ---------------------------------------------------------------------
    fun applyFontTheme(fontTheme: MotivationFontTheme?) {
        // A null theme is ignored. The adapter gets the text, font theme and background, and every
        // item is notified with the COLOR payload rather than fully rebound.
        fontTheme ?: return
        val backgroundTheme = viewModel.getCurrentBackgroundTheme()
        fontAdapter?.apply {
            text = getMotivationText()
            currentFontTheme = fontTheme
            this.backgroundTheme = viewModel.getCurrentBackgroundTheme()
            notifyItemRangeChanged(0, currentList.size, FontListAdapter.UpdateType.COLOR)
        }
        // DYNAMIC backgrounds use the app's main text color for the indicator; image and color
        // backgrounds use the theme's own defaultColor.
        val textColor = when(BackgroundMode.of(backgroundTheme.mode)) {
            DYNAMIC -> requireContext().getColor(R.color.theme_text_main_color)
            else -> backgroundTheme.defaultColor
        }
        binding?.tvCurrentPage?.setTextColor(textColor)
    }

    /**
     * Keeps the current fontResId and takes only size, color and color type from the given theme.
     * Reassigning the same mutated object is what notifies observers; if no theme is held, null is
     * assigned and applyFontTheme returns early.
     */
    fun updateFontTheme(fontTheme: MotivationFontTheme?) {
        fontTheme ?: return
        val currentTheme = viewModel.fontThemeData.value
        currentTheme?.apply {
            textSize = fontTheme.textSize
            textColor = fontTheme.textColor
            textColorType = fontTheme.textColorType
        }
        viewModel.fontThemeData.value = currentTheme
    }

    // ---------------------------------------------------------------------
    // LiveData
    // ---------------------------------------------------------------------
    private fun onMotivationLoaded(motivation: DisplayMotivation?) {
        // The argument is unused: the text is re-read from the view model. The activity check
        // matters because getMotivationText calls requireContext, which throws once the fragment
        // is detached.
        activity?.let {
            fontAdapter?.apply {
                text = getMotivationText()
                notifyItemRangeChanged(0, currentList.size, FontListAdapter.UpdateType.TEXT)
            }
        }
    }

    private fun onBackgroundChanged(theme: MotivationBackgroundTheme?) {
        activity?.let {
            // Being inside an inline let, this return exits onBackgroundChanged entirely, so a
            // null theme also skips the font re-apply after the when.
            theme ?: return
            // Each branch clears the other layer so an earlier image or color cannot show through.
            // IMAGE treats colorRes as a drawable resource, COLOR as a color resource, and DYNAMIC
            // ignores it in favor of the fixed background color.
            when(BackgroundMode.of(theme.mode)) {
                IMAGE -> {
                    binding?.bgView?.background = null
                    binding?.bgView?.setImageResource(theme.colorRes)
                }
                COLOR -> {
                    binding?.bgView?.setImageDrawable(null)
                    binding?.bgView?.setBackgroundColor(requireContext().getColor(theme.colorRes))
                }
                DYNAMIC -> {
                    binding?.bgView?.setImageDrawable(null)
                    binding?.bgView?.setBackgroundColor(requireContext().getColor(R.color.background_color))
                }
            }
            // Update Dependents
            applyFontTheme(viewModel.getCurrentFontTheme())
        }
    }

    private fun onFontChanged(font: MotivationFontTheme?) {
        // The font observer restyles the preview through the same path that background changes
        // use.
        applyFontTheme(font)
    }

}
