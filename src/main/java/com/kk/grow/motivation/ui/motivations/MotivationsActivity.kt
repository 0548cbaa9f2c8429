/*
 * Shows a pager of motivation cards with category, theme, favorite, share and premium controls
 * around it, and keeps them in step with the view model. setupWindow registers one handler per
 * view-model observable and the click listeners, attaches the adapter to the pager, opens
 * onboarding or the tutorial when needed, clears notifications and then applies the launch intent.
 * Background, font and gender changes are stored on the adapter and sent to every item as an
 * update payload instead of replacing the list. Screens and dialogs open through the navigator by
 * tag string, and a back press goes first to the topmost attached back-stack fragment.
 */
package com.kk.grow.motivation.ui.motivations

import adapter.MotivationsPagerAdapter
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import android.view.animation.OvershootInterpolator
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.viewpager2.widget.ViewPager2
import app.ui.base.BaseActivity
import app.ui.base.BaseFragment
import com.kk.grow.motivation.R
import motivation.theme.BackgroundMode
import motivation.theme.MotivationBackgroundTheme
import motivation.theme.MotivationFontTheme
import com.kk.grow.motivation.databinding.ActivityMotivationsBinding
import com.kk.grow.motivation.motivations.categories.DisplayCategory
import app.displaydata.DisplayMotivation
import ui.onboarding.select_gender.Gender
import app.motivation.ui.FragmentNavigator
import common.ItemPayload
import app.motivation.ui.PermissionRequester
import app.ui.setDebouncedClickListener
import app.ui.setGone
import app.ui.setInvisible
import app.ui.setVisible
import app.ui.setVisibilityState
import com.kk.grow.motivation.ui.motivations.MotivationsActivity as HostActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.locale.LocaleHelper
import app.ui.observe
import java.lang.ref.WeakReference

class MotivationsActivity :
    BaseActivity<MotivationsViewModel, ActivityMotivationsBinding>(
        MotivationsViewModel::class,
        ActivityMotivationsBinding::inflate,
    ) {
    /**
     * The navigator holds this activity only through a WeakReference, so it does not keep the
     * activity alive by itself; every fragment and dialog in this class is opened through it by
     * tag string.
     */
    val navigator = FragmentNavigator<HostActivity>(WeakReference(this))
    /**
     * Only the notifications permission group is requested, and setupWindow runs the request only
     * when the activity is not restored, so recreating the activity does not prompt again.
     */
    val permissionRequester = PermissionRequester(
        arrayListOf<PermissionRequester.PermissionGroup>(PermissionRequester.PermissionGroup.NotificationsPermissionGroup.INSTANCE),
        WeakReference(this), null, 0,
    )
    /**
     * Both adapter callbacks come back to this activity: a favorite tap animates the heart and
     * toggles the motivation in the view model, and a share tap opens the share dialog.
     */
    val pagerAdapter = MotivationsPagerAdapter(
        onFavoritesClickListener = ::onFavoritesClick,
        onShareClickListener = ::onShareClick,
    )

    /**
     * onBackPressed is deprecated on newer platform levels, so the override needs the suppression
     * to build without a warning.
     */
    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        // A null manager leaves topFragment null, so the default back handling below runs.
        val fragmentManager = navigator.getFragmentManager()
        var topFragment: BaseFragment<*, *>? = null
        if (fragmentManager != null) {
            val count = fragmentManager.backStackEntryCount
            if (count > 0) {
                // Find the topmost attached fragment of the back stack
                for (position in count - 1 downTo 0) {
                    val entry = fragmentManager.getBackStackEntryAt(position)
                    // Fragments are looked up by the entry name used as a tag. Entries whose
                    // fragment is missing, not a BaseFragment, or detached are skipped, so topFragment may
                    // stay null.
                    val candidate = fragmentManager.findFragmentByTag(entry.name) as? BaseFragment<*, *>
                    if (candidate != null && candidate.isAttached()) {
                        topFragment = candidate
                        break
                    }
                }
            }
        }
        // popBackStackToFragment is only tried for a ready fragment. Otherwise super handles back:
        // it pops the back stack, or with an empty stack closes the activity.
        if (topFragment == null || !topFragment.isReady() || !navigator.popBackStackToFragment(topFragment)) {
            // Also reached when popBackStackToFragment returns false. For example, with a stack of
            // A then B, where B is detached and A is attached and ready, A is passed to the
            // navigator, and a false result falls through to the default pop.
            super.onBackPressed()
        }
    }

    /**
     * With isRestored true, the intent's list index is ignored and the permission prompt is
     * skipped, so a recreated activity stays on its current page.
     */
    override fun setupWindow(isRestored: Boolean) {
        with(viewModel) {
            observe(genderChanged, ::onGenderChanged)
            observe(loadingStatus, ::onLoadingStatusChanged)
            observe(rateAppDialog, ::onRateAppDialogShouldShown)
            observe(skuDetails, ::onSkuDetailsLoaded)
            observe(motivationsLoaded, ::onMotivationsLoaded)
            observe(onboardingShown, ::onOnboardingShown)
            observe(premiumStatus, ::onPremiumStatusChanged)
            observe(categoryChanged, ::onCategoryChanged)
            observe(fontTheme, ::onMotivationFontThemeChanged)
            observe(themeChanged, ::onMotivationBackgroundThemeChanged)
        }
        // The pager position is mapped through getPosition before indexing currentList, so pager
        // positions and list indices need not match. If the list is empty or the index is out of
        // range, the fragment gets MOTIVATION_ID -1 and MOTIVATION_CUSTOM false.
        binding.btnEditTheme.setDebouncedClickListener {
            val motivationIndex = pagerAdapter.getPosition(binding.vpMotivations.currentItem)
            val motivation = if (motivationIndex >= 0 && motivationIndex < pagerAdapter.currentList.size) pagerAdapter.currentList[motivationIndex] else null
            navigator.navigateTo(
                "MotivationThemesFragment",
                Bundle().apply {
                    putInt("MOTIVATION_ID", motivation?.id ?: -1)
                    putBoolean("MOTIVATION_CUSTOM", motivation?.isCustom ?: false)
                },
            )
        }
        binding.btnChangeCategory.setDebouncedClickListener {
            navigator.navigateTo("CategoriesFragment", null)
        }
        binding.btnOpenSettings.setDebouncedClickListener {
            navigator.navigateTo("MenuFragment", null)
        }
        binding.vpMotivations.adapter = pagerAdapter
        // Reports the mapped list index to the view model on every page selection. The second
        // callback below reports only real changes of position.
        binding.vpMotivations.registerOnPageChangeCallback(
            object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    viewModel.setMotivationIndex(pagerAdapter.getPosition(position))
                }
            },
        )
        binding.btnPremium.setDebouncedClickListener {
            if (viewModel.isPremiumAvailable()) {
                navigator.navigateTo("PremiumPaywallFragment", null)
            } else {
                navigator.showDialog("PremiumOffersNotLoadedDialog", null)
            }
        }

        // Onboarding takes precedence, and the tutorial opens here only once onboarding was shown.
        // Otherwise onOnboardingShown opens the tutorial when onboarding finishes.
        if (!viewModel.preferences.isOnboardingShown()) {
            navigator.navigateTo("OnBoardingMainFragment", null)
        } else if (!viewModel.preferences.isTutorialShown()) {
            navigator.navigateTo("MainTutorialFragment", null)
        }
        // These counters are captured by the callback and start again from zero each time
        // setupWindow runs. Example: selections 0, 1, 1, 2 report pageChanges 1 at position 1 and
        // 2 at position 2; the first 0 matches the initial lastPosition and is not counted.
        var lastPosition = 0
        var pageChanges = 0
        binding.vpMotivations.registerOnPageChangeCallback(
            object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    if (position != lastPosition) {
                        lastPosition = position
                        pageChanges++
                        viewModel.onPageChanged(pageChanges)
                    }
                }
            },
        )

        // If the lookup throws, the result is null and cancelAll is skipped. Otherwise every
        // notification this app has shown is removed on each setup.
        try {
            getSystemService(NotificationManager::class.java)
        } catch (_: Exception) {
            null
        }?.cancelAll()

        handleIntent(isRestored, intent)
        if (!isRestored) permissionRequester.request {}
    }

    /**
     * The base context is wrapped before super runs, because attachBaseContext is called before
     * onCreate and the activity's resources come from the wrapped context.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(LocaleHelper.INSTANCE.wrapContext(base))
    }

    /**
     * Passes false so that a new intent always applies its list index, even though the activity
     * already exists.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent == null) {
            return
        }
        handleIntent(false, intent)
    }

    /**
     * The premium button is pushed below the status bar through its top margin. Reassigning the
     * layout params makes the view lay out again; params that are not margin params are left
     * unchanged.
     */
    override fun setupContent(statusBarHeight: Int) {
        val layoutParams = binding.btnPremium.layoutParams
        if (layoutParams is ViewGroup.MarginLayoutParams) {
            layoutParams.topMargin = statusBarHeight
        }
        binding.btnPremium.layoutParams = layoutParams
    }

    /**
     * An extra of -1, or no extra, means there is no index to show. Example: index 5 with 10 items
     * jumps straight to page 5 without animation. Index 12 with 10 items passes (10, 12) to the
     * view model on the main dispatcher, and onMotivationsLoaded jumps there once the list is long
     * enough.
     */
    fun handleIntent(isRestored: Boolean, intent: Intent?) {
        if (intent == null) {
            return
        }
        val motivationIndex = intent.getIntExtra("MOTIVATION_LIST_INDEX", -1)
        if (!isRestored && motivationIndex > -1) {
            if (motivationIndex >= 0 && motivationIndex < pagerAdapter.itemCount) {
                binding.vpMotivations.setCurrentItem(motivationIndex, false)
            } else {
                val itemCount = pagerAdapter.itemCount
                viewModel.launch(Dispatchers.Main) {
                    viewModel.onNotificationClicked(itemCount, motivationIndex)
                }
            }
        }
    }

    /**
     * The animation is given the state after the toggle, so the heart reacts before the view-model
     * call finishes.
     */
    private fun onFavoritesClick(
        motivation: DisplayMotivation,
        position: Int,
    ) {
        animateButton(!motivation.isFavorite, 0L)
        viewModel.launch(Dispatchers.Main) {
            viewModel.addOrRemoveFromFavoritesAction(motivation)
        }
    }

    /**
     * The motivation is passed as a Parcelable under "MOTIVATION", so DisplayMotivation must
     * implement Parcelable.
     */
    private fun onShareClick(motivation: DisplayMotivation) {
        navigator.showDialog(
            "ShareImageDialog",
            Bundle().apply {
                putParcelable("MOTIVATION", motivation)
            },
        )
    }

    /**
     * colorRes holds a drawable id in IMAGE mode and a color id in COLOR mode; DYNAMIC ignores it
     * and uses the app background color. Each branch clears the other kind of background so the
     * two never overlap. A null theme changes nothing.
     */
    private fun onMotivationBackgroundThemeChanged(theme: MotivationBackgroundTheme?) {
        if (theme != null) {
            when (BackgroundMode.of(theme.mode)) {
                BackgroundMode.IMAGE -> {
                    binding.bgView.background = null
                    binding.bgView.setImageResource(theme.colorRes)
                }

                BackgroundMode.COLOR -> {
                    binding.bgView.setImageDrawable(null)
                    binding.bgView.setBackgroundColor(getColor(theme.colorRes))
                }

                BackgroundMode.DYNAMIC -> {
                    binding.bgView.setImageDrawable(null)
                    binding.bgView.setBackgroundColor(getColor(R.color.background_color))
                }
            }
            pagerAdapter.backgroundTheme = theme
            // The range covers the whole current list; with 0 items nothing is notified.
            pagerAdapter.notifyItemRangeChanged(0, pagerAdapter.currentList.size, ItemPayload.Update.BackgroundThemeChanged())
        }
    }

    private fun onGenderChanged(gender: Gender?) {
        // The gender value is not passed on; all items are only told to rebind with the gender
        // payload.
        pagerAdapter.notifyItemRangeChanged(0, pagerAdapter.currentList.size, ItemPayload.Update.GenderChanged())
    }

    /**
     * True hides both the empty-state layout and the pager; null or false shows the pager.
     */
    private fun onLoadingStatusChanged(status: Boolean?) {
        if (status == true) {
            binding.layNoMotivations.setGone()
        }
        binding.vpMotivations.setVisibilityState(status == null || status == false, true)
    }

    private fun onRateAppDialogShouldShown(shouldShow: Boolean?) {
        if (shouldShow == true) {
            navigator.showDialog("RateAppDialog", null)
        }
    }

    /**
     * The premium button shows only when the user is not premium, a category is set and premium is
     * available. The paywall opens by itself when SKU details are non-empty and the reminder is
     * due, and the reminder is then marked as shown.
     */
    private fun onSkuDetailsLoaded(skuDetails: List<*>?) {
        binding.btnPremium.setVisibilityState(
            !viewModel.isPremium() &&
                viewModel.category != null &&
                viewModel.isPremiumAvailable(),
            false,
        )
        if (!skuDetails.isNullOrEmpty() && viewModel.premiumReminder.shouldShowReminder()) {
            navigator.navigateTo("PremiumPaywallFragment", null)
            viewModel.preferences.setPremiumReminderShown()
        }
    }

    /**
     * The header text comes from viewModel.category, not from data.first. A null or empty list
     * plays the search animation, shows the empty layout and submits an empty list.
     */
    private fun onMotivationsLoaded(data: Pair<DisplayCategory?, ArrayList<DisplayMotivation>?>?) {
        val category = viewModel.category
        binding.noDataHeader.text =
            when (category) {
                null -> ""
                is DisplayCategory.CustomDisplayCategory ->
                    getString(R.string.no_motivations_mix)

                else -> getString(R.string.no_motivations_category)
            }
        if (data?.second.isNullOrEmpty()) {
            binding.lottieSearch.playAnimation()
        } else {
            binding.lottieSearch.pauseAnimation()
        }
        binding.layNoMotivations.setVisibilityState(data?.second.isNullOrEmpty(), false)
        val motivations = data?.second ?: arrayListOf()
        val onSubmitted = {
            if (data?.first != null) {
                binding.vpMotivations.setCurrentItem(0, false)
            }
            // A notification's motivation that was not in the list yet is shown once it is.
            if (viewModel.notificationOpened && viewModel.notificationIndex < pagerAdapter.itemCount) {
                viewModel.notificationOpened = false
                binding.vpMotivations.setCurrentItem(viewModel.notificationIndex, false)
            }
        }
        // Keep the pager's scroll state across the list update
        val layoutState = pagerAdapter.recyclerView?.layoutManager?.onSaveInstanceState()
        // The callback runs after the adapter has applied the new list. The saved scroll state is
        // restored first, and onSubmitted may then move to page 0 for a newly loaded category, or
        // to a pending notification index.
        pagerAdapter.submitList(motivations) {
            pagerAdapter.recyclerView?.layoutManager?.onRestoreInstanceState(layoutState)
            onSubmitted()
        }
    }

    /**
     * The pop to the onboarding tag runs on every emission, including false or null.
     */
    private fun onOnboardingShown(isShown: Boolean?) {
        if (isShown == true && !viewModel.preferences.isTutorialShown()) {
            navigator.navigateTo("MainTutorialFragment", null)
        }
        // The tutorial runs over the main screen, so onboarding leaves as it opens too.
        navigator.popBackStackToTag("OnBoardingMainFragment")
    }

    /**
     * This handler can only keep or hide the button. The current visibility is kept only when the
     * status is false and a category is set; in any other case the button is GONE. It becomes
     * visible only through onSkuDetailsLoaded or onCategoryChanged.
     */
    private fun onPremiumStatusChanged(premiumStatus: Boolean?) {
        val btnPremium = binding.btnPremium
        btnPremium.visibility =
            if (premiumStatus != null && !premiumStatus && viewModel.category != null) {
                btnPremium.visibility
            } else {
                View.GONE
            }
    }

    /**
     * A null category clears the header and hides the premium button, but leaves the other buttons
     * and the category views as they were.
     */
    private fun onCategoryChanged(category: DisplayCategory?) {
        binding.noDataHeader.text =
            when (category) {
                null -> ""
                is DisplayCategory.CustomDisplayCategory ->
                    getString(R.string.no_motivations_mix)

                else -> getString(R.string.no_motivations_category)
            }
        binding.btnPremium.setVisibilityState(
            !viewModel.isPremium() &&
                category != null &&
                viewModel.isPremiumAvailable(),
            false,
        )
        category?.let {
            binding.btnChangeCategory.setVisible()
            binding.btnEditTheme.setVisible()
            binding.btnOpenSettings.setVisible()
            binding.tvCategoryName.text =
                it.getCategoryDisplayName(this)
            val displayImage = it.getDisplayImage()
            if (displayImage != null) {
                binding.ivCategoryImage.setImageResource(displayImage)
            } else {
                binding.ivCategoryImage.setImageDrawable(null)
            }
            // A grow-selection category gets the premium background, a dimmed image at 0.55 alpha,
            // no tint so the drawable's own colors show, and white text. Any other category gets
            // the button tinted with dialog_bg_color and the main text color.
            val isCategoryGrowSelection = it.isCategoryGrowSelection()
            binding.btnChangeCategory.setBackgroundResource(if (isCategoryGrowSelection) R.drawable.dr_you_are_premium_bg else R.drawable.dr_button_bg)
            binding.ivCategoryImage.alpha = if (isCategoryGrowSelection) 0.55f else 1f
            binding.btnChangeCategory.backgroundTintList =
                if (!isCategoryGrowSelection) ColorStateList.valueOf(
                    ContextCompat.getColor(
                        this,
                        R.color.dialog_bg_color,
                    ),
                ) else null
            binding.tvCategoryName.setTextColor(
                if (isCategoryGrowSelection) {
                    Color.WHITE
                } else {
                    ContextCompat.getColor(this, R.color.theme_text_main_color)
                },
            )
        }
    }

    /**
     * Showing starts at 0.6 scale and grows to 1 with an overshoot, then switches to the filled
     * icon. Hiding shrinks and fades to 0 after hideDelay, then switches to the empty
     * accent-tinted icon. That icon stays invisible at scale 0 until the next show resets scale
     * and alpha. Both take 200 ms.
     */
    fun animateButton(isFavorite: Boolean, hideDelay: Long) {
        val animator: ViewPropertyAnimator
        val action: Runnable
        if (isFavorite) {
            binding.ivFavorite.scaleX = .6f
            binding.ivFavorite.scaleY = .6f
            binding.ivFavorite.alpha = 1f

            animator =
                binding.ivFavorite
                    .animate()
                    .setStartDelay(0L)
                    .scaleX(1f)
                    .scaleY(1f)
                    .alpha(1f)
                    .setInterpolator(OvershootInterpolator())
            action =
                Runnable {
                    binding.ivFavorite.setImageResource(R.drawable.ic_favorite_filled_solid)
                    binding.ivFavorite.imageTintList =
                        ColorStateList.valueOf(getColor(R.color.dialog_bg_color))
                }
        } else {
            animator =
                binding.ivFavorite
                    .animate()
                    .setStartDelay(hideDelay)
                    .scaleX(0f)
                    .scaleY(0f)
                    .alpha(0f)
            action =
                Runnable {
                    binding.ivFavorite.setImageResource(R.drawable.ic_favorite_empty_solid)
                    binding.ivFavorite.imageTintList =
                        ColorStateList.valueOf(getColor(R.color.colorAccent))
                }
        }
        animator.withEndAction(action).setDuration(200L).start()
    }

    /**
     * Inside with(pagerAdapter), this.context is the adapter's context, which is used to load the
     * font; a null theme changes nothing.
     */
    private fun onMotivationFontThemeChanged(motivationFontTheme: MotivationFontTheme?) {
        if (motivationFontTheme != null) {
            with(pagerAdapter) {
                fontTheme = motivationFontTheme
                fontFamily = ResourcesCompat.getFont(this.context, motivationFontTheme.fontResId)
                notifyItemRangeChanged(0, currentList.size, ItemPayload.Update.FontThemeChanged())
            }
        }
    }
}
