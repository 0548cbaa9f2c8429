/*
 * Shows a grid of background themes and hands the user's pick back to a MotivationThemesFragment
 * further down the back stack. Three fixed lists, each opened by a header entry, are joined and
 * submitted to a BackgroundAdapter. The view model's currentTheme decides which row is marked
 * selected, and messageEvent triggers premium redraws. A tap on a row or on the premium button
 * writes a theme into the MotivationThemesFragment's view model and then pops the back stack. All
 * navigation goes through a navigator, which setupViews must create before any click can act.
 */
package app.background

import app.background2.BackgroundAdapter
import app.binding.FragmentEditBackgroundBinding
import com.kk.grow.motivation.ui.motivations.MotivationsActivity as HostActivity
import app.ui.observe
import app.motivation.ui.FragmentNavigator
import app.motivation.ui.GridSpacingItemDecoration
import app.ui.base.BaseFragment
import app.ui.fragment.FragmentOpType
import app.ui.setDebouncedClickListener
import com.kk.grow.motivation.R
import motivation.theme.MotivationBackgroundTheme
import motivation.themes.MotivationThemesFragment
import java.lang.ref.WeakReference

/**
 * BaseFragment builds this from the view-model class and BackgroundBindingInflater. Because
 * binding is nullable here, every view access goes through ?.
 */
class BackgroundFragment : BaseFragment<BackgroundViewModel, FragmentEditBackgroundBinding>(
    BackgroundViewModel::class,
    BackgroundBindingInflater
) {

    override fun shouldAddToBackStack() = true

    override val fragmentTag: String = "BackgroundFragment"

    override val opType = FragmentOpType.Hide

    /**
     * Stays null until setupViews runs with an activity attached. The WeakReference means the
     * navigator holds the activity only weakly.
     */
    private var navigator: FragmentNavigator<HostActivity>? = null

    // Abstract backgrounds
    private val abstractBackgrounds: ArrayList<MotivationBackgroundTheme> = arrayListOf(
        MotivationBackgroundTheme(
            1,
            1,
            R.string.abstract_header,
            true,
            0,
            48
        ),
        MotivationBackgroundTheme(
            2,
            1,
            R.drawable.img_bg_2,
            false,
            0,
            40
        ),
        MotivationBackgroundTheme(
            3,
            1,
            R.drawable.img_bg_3,
            false,
            0,
            56
        ),
        MotivationBackgroundTheme(
            4,
            1,
            R.drawable.img_bg_4,
            false,
            0,
            56
        ),
        MotivationBackgroundTheme(
            5,
            1,
            R.drawable.img_bg_5,
            false,
            0,
            56
        ),
        MotivationBackgroundTheme(
            6,
            1,
            R.drawable.img_bg_6,
            false,
            0,
            56
        ),
        MotivationBackgroundTheme(
            7,
            1,
            R.drawable.img_bg_7,
            false,
            0,
            56
        ),
        MotivationBackgroundTheme(
            8,
            1,
            R.drawable.img_bg_8,
            false,
            0,
            56
        ),
        MotivationBackgroundTheme(
            9,
            1,
            R.drawable.img_bg_9,
            false,
            0,
            56
        ),
        MotivationBackgroundTheme(
            10,
            1,
            R.drawable.img_bg_10,
            false,
            0,
            56
        ),
        MotivationBackgroundTheme(
            11,
            1,
            R.drawable.img_bg_11,
            false,
            0,
            56
        ),
        MotivationBackgroundTheme(
            12,
            1,
            R.drawable.img_bg_12,
            false,
            0,
            56
        ),
        MotivationBackgroundTheme(
            13,
            1,
            R.drawable.img_bg_13,
            false,
            0,
            56
        ),
        MotivationBackgroundTheme(
            14,
            1,
            R.drawable.img_bg_14,
            false,
            0,
            56
        ),
        MotivationBackgroundTheme(
            15,
            1,
            R.drawable.img_bg_15,
            false,
            0,
            56
        )
    )

    // Nature backgrounds
    private val natureBackgrounds: ArrayList<MotivationBackgroundTheme> = arrayListOf(
        MotivationBackgroundTheme(
            16,
            1,
            R.string.nature_header,
            true,
            0,
            48
        ),
        MotivationBackgroundTheme(
            17,
            1,
            R.drawable.img_bg_16,
            false,
            0,
            40
        ),
        MotivationBackgroundTheme(
            18,
            1,
            R.drawable.img_bg_17,
            false,
            0,
            56
        ),
        MotivationBackgroundTheme(
            19,
            1,
            R.drawable.img_bg_18,
            false,
            0,
            56
        ),
        MotivationBackgroundTheme(
            20,
            1,
            R.drawable.img_bg_19,
            false,
            0,
            56
        ),
        MotivationBackgroundTheme(
            21,
            1,
            R.drawable.img_bg_20,
            false,
            -1,
            24
        ),
        MotivationBackgroundTheme(
            22,
            1,
            R.drawable.img_bg_21,
            false,
            0,
            56
        ),
        MotivationBackgroundTheme(
            23,
            1,
            R.drawable.img_bg_22,
            false,
            0,
            56
        ),
        MotivationBackgroundTheme(
            24,
            1,
            R.drawable.img_bg_23,
            false,
            0,
            56
        ),
        MotivationBackgroundTheme(
            25,
            1,
            R.drawable.img_bg_24,
            false,
            0,
            56
        ),
        MotivationBackgroundTheme(
            26,
            1,
            R.drawable.img_bg_25,
            false,
            0,
            56
        ),
        MotivationBackgroundTheme(
            27,
            1,
            R.drawable.img_bg_26,
            false,
            0,
            56
        ),
        MotivationBackgroundTheme(
            28,
            1,
            R.drawable.img_bg_27,
            false,
            0,
            56
        ),
        MotivationBackgroundTheme(
            29,
            1,
            R.drawable.img_bg_28,
            false,
            0,
            56
        ),
        MotivationBackgroundTheme(
            30,
            1,
            R.drawable.img_bg_29,
            false,
            0,
            56
        ),
        MotivationBackgroundTheme(
            31,
            1,
            R.drawable.img_bg_30,
            false,
            -1,
            24
        ),
        MotivationBackgroundTheme(
            32,
            1,
            R.drawable.img_bg_31,
            false,
            0,
            56
        ),
        MotivationBackgroundTheme(
            33,
            1,
            R.drawable.img_bg_32,
            false,
            -1,
            24
        ),
        MotivationBackgroundTheme(
            34,
            1,
            R.drawable.img_bg_33,
            false,
            -1,
            24
        )
    )

    // Solid colour backgrounds
    private val colorBackgrounds: ArrayList<MotivationBackgroundTheme> = arrayListOf(
        MotivationBackgroundTheme(
            35,
            1,
            R.string.mono_header,
            true,
            0,
            48
        ),
        MotivationBackgroundTheme(
            37,
            2,
            R.color.light_theme_bg_color,
            false,
            0,
            40
        ),
        MotivationBackgroundTheme(
            38,
            2,
            R.color.night_theme_bg_color,
            false,
            -1,
            8
        ),
        MotivationBackgroundTheme(
            39,
            2,
            R.color.bg_color_1,
            false,
            0,
            56
        ),
        MotivationBackgroundTheme(
            40,
            2,
            R.color.bg_color_2,
            false,
            0,
            56
        ),
        MotivationBackgroundTheme(
            41,
            2,
            R.color.bg_color_3,
            false,
            0,
            56
        ),
        MotivationBackgroundTheme(
            42,
            2,
            R.color.bg_color_12,
            false,
            0,
            56
        ),
        MotivationBackgroundTheme(
            43,
            2,
            R.color.bg_color_4,
            false,
            -1,
            24
        ),
        MotivationBackgroundTheme(
            44,
            2,
            R.color.bg_color_5,
            false,
            -1,
            24
        ),
        MotivationBackgroundTheme(
            45,
            2,
            R.color.bg_color_6,
            false,
            0,
            56
        ),
        MotivationBackgroundTheme(
            46,
            2,
            R.color.bg_color_7,
            false,
            0,
            56
        ),
        MotivationBackgroundTheme(
            47,
            2,
            R.color.bg_color_13,
            false,
            0,
            56
        ),
        MotivationBackgroundTheme(
            48,
            2,
            R.color.bg_color_8,
            false,
            0,
            56
        ),
        MotivationBackgroundTheme(
            49,
            2,
            R.color.bg_color_9,
            false,
            -1,
            24
        ),
        MotivationBackgroundTheme(
            50,
            2,
            R.color.bg_color_10,
            false,
            0,
            56
        ),
        MotivationBackgroundTheme(
            51,
            2,
            R.color.bg_color_11,
            false,
            0,
            56
        )
    )

    /**
     * Row taps reach onBackgroundThemeClicked through this function reference.
     */
    private val adapter = BackgroundAdapter(::onBackgroundThemeClicked)

    override fun setupViews() {
        // When the "Background" argument is absent this is null. It becomes id -1 in
        // onMotivationBackgroundThemeChanged, which matches no entry because every id is at least
        // 1, so no row is selected.
        val currentTheme =
            arguments?.getParcelable<MotivationBackgroundTheme>("Background")

        // If the fragment is detached here, navigator stays null and every close, premium
        // and item click does nothing.
        if (activity != null) {
            // The cast throws ClassCastException if the fragment is hosted by any activity other
            // than HostActivity.
            navigator = FragmentNavigator(
                WeakReference(
                    requireActivity() as HostActivity
                )
            )
        }

        // plus builds a new list and leaves the three fields untouched. The order is abstract,
        // nature, colour: 15 + 19 + 16 = 50 entries. Ids run 1–35 and then 37–51.
        val itemsToDisplay = abstractBackgrounds.plus(natureBackgrounds).plus(colorBackgrounds)

        binding?.rvBackgrounds?.adapter = adapter
        // Receives 19 and 15, the sizes of the nature and abstract lists. The colour list's size
        // is not passed.
        binding?.rvBackgrounds?.addItemDecoration(
            GridSpacingItemDecoration(
                natureBackgrounds.size,
                abstractBackgrounds.size
            )
        )

        binding?.btnClose?.setDebouncedClickListener {
            // Closing only navigates; no theme is written anywhere.
            navigator?.popBackStackToFragment(this)
        }

        // The argument is seeded into the view model before the observers below are attached, so
        // the first selection comes from it.
        viewModel.currentTheme.value = currentTheme
        // The Boolean carried by messageEvent reaches onPremiumStatusChanged, but
        // updatePremiumState ignores it and rereads the stored preference.
        observe(viewModel.messageEvent, ::onPremiumStatusChanged)
        observe(viewModel.currentTheme, ::onMotivationBackgroundThemeChanged)

        binding?.btnGoPremium?.setDebouncedClickListener {
            val fragment =
                navigator?.findFragment("MotivationThemesFragment")
            // If no fragment with that tag is found, or it has another type, nothing is written,
            // but the pop below still happens.
            if (fragment is MotivationThemesFragment) {
                // Id 36 is absent from all three lists, so no grid row ever shows this theme as
                // selected.
                val bgTheme = MotivationBackgroundTheme(
                    36,
                    3,
                    R.color.white,
                    false,
                    0,
                    40
                )
                fragment.viewModel.backgroundTheme.value = bgTheme
            }

            // The pop runs whether or not the theme was delivered.
            navigator?.popBackStackToFragment(this)
        }
        // The value passed here is not used; the premium flag comes from appPrefs.
        updatePremiumState(viewModel.isOnboardingDone)
        // This is null when the adapter has no recycler view or layout manager yet, and then null
        // is handed to the restore below.
        val listState = adapter.recyclerView?.layoutManager?.onSaveInstanceState()
        adapter.submitList(itemsToDisplay) {
            // Keeps the scroll position once the new list is applied
            adapter.recyclerView?.layoutManager?.onRestoreInstanceState(listState)
        }
    }

    /**
     * The parameter is unused. Each call reads isPremiumEnabled again, then rebinds every current
     * row with the PremiumChanged payload, so onBindViewHolder gets it in its payload list. On an
     * empty list the range covers zero items.
     */
    private fun updatePremiumState(isPremium: Boolean?) {
        adapter.isPremium = adapter.appPrefs.isPremiumEnabled()
        adapter.notifyItemRangeChanged(
            0,
            adapter.currentList.size,
            BackgroundAdapter.PayloadType.PremiumChanged
        )
    }

    /**
     * Follows the same write-then-pop path as the premium button, but uses the tapped theme.
     */
    private fun onBackgroundThemeClicked(motivationBackgroundTheme: MotivationBackgroundTheme) {
        val fragment =
            navigator?.findFragment("MotivationThemesFragment")
        if (fragment is MotivationThemesFragment) {
            // The choice reaches MotivationThemesFragment only through its view model. This
            // fragment's own currentTheme is left unchanged.
            fragment.viewModel.backgroundTheme.value = motivationBackgroundTheme
        }

        navigator?.popBackStackToFragment(this)
    }

    private fun onPremiumStatusChanged(isPremium: Boolean?){
        updatePremiumState(isPremium)
    }

    /**
     * Moves the selection mark. It finds the old and the new rows by id, stores the new id, and
     * refreshes only those two rows with the SelectionChanged payload. For example, going from id
     * 3 to id 40 gives prevIndex 2 and currentIndex 38, which is 15 abstract + 19 nature +
     * position 4 in the colour list.
     */
    private fun onMotivationBackgroundThemeChanged(backgroundTheme: MotivationBackgroundTheme?) {
        // A null theme maps to -1, which matches no row, so only the old row is cleared.
        val validThemeId = backgroundTheme?.id ?: -1
        // This must run before selectedThemeId is overwritten below, or the old row is never
        // found and never cleared.
        val prevIndex = adapter.currentList.indexOfFirst {
            it.id == adapter.selectedThemeId
        }
        // If this runs before submitList has applied the items, currentList is empty and both
        // indexes are -1. The id is still stored below, but no row is notified.
        val currentIndex =
            adapter.currentList.indexOfFirst { it.id == validThemeId }
        adapter.selectedThemeId = validThemeId
        // -1 means no row carried the previous id, for example on the first selection.
        if (prevIndex > -1 && prevIndex < adapter.currentList.size) {
            adapter.notifyItemChanged(prevIndex, BackgroundAdapter.PayloadType.SelectionChanged)
        }

        // If the old and new ids are equal, the same row is notified twice.
        if (currentIndex > -1 && currentIndex < adapter.currentList.size) {
            adapter.notifyItemChanged(currentIndex, BackgroundAdapter.PayloadType.SelectionChanged)
        }
    }

    companion object
}
