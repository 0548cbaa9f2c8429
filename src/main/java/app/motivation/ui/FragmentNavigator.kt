/*
 * Opens screens and dialogs by string tag inside one container, using the fragment manager of
 * whatever activity or fragment the host is. navigateTo either brings an already added fragment
 * back to the front or builds a new one from its tag. In both cases it first hides, removes or
 * detaches the visible top fragment, according to that fragment's opType. New fragments go onto
 * the back stack under their fragmentTag when they ask for it, and the popBackStack methods later
 * pop by that same name. showDialog builds a dialog from a fixed tag table and shows it only if no
 * fragment with that tag exists yet.
 */
package app.motivation.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.commit
import app.inset.EditMotivationTextDialog
import app.ui.fontsize.FontSizeDialog
import app.rate.RateAppDialog
import insets.FontColorDialogFragment
import ui.alarmdialog.AlarmDisabledDialogFragment
import app.motivation.addnew.AddNewMotivationDialog
import app.premium.YouArePremiumDialog
import app.insets.PremiumOffersNotLoadedDialog
import app.ui.deletedialog.DeleteCategoryDialog
import app.share.ShareImageDialog
import ui.dialog.addcategory.AddNewCategoryDialog
import ui.dialog.category.EditCategoryNameDialog
import promo.PromoDialogFragment
import app.ui.base.BaseFragment
import app.ui.findByTag
import app.ui.fragment.FragmentOpType
import search.PersonalInformationFragment
import tutorial.FontTutorialFragment
import app.editcategory.EditCategoryFragment
import onboarding.OnBoardingSelectCategoryFragment
import ui.apptheme.AppThemeFragment
import app.tutorial.MainTutorialStep2Fragment
import app.premium.paywall.PremiumPaywallFragment
import subscriptions.ManageSubscriptionFragment
import app.notifysettings.NotificationSettingsFragment
import app.ui.delay.OnBoardingIntroductionFragment
import language.AppLanguageFragment
import ui.maintutorial.MainTutorialFragment
import app.background.BackgroundFragment
import categories.CategoriesFragment
import app.premium.paywall.PaywallOptionsFragment
import ui.tutorialstep1.MainTutorialStep1Fragment
import onboarding2.OnBoardingSetUserNameFragment
import app.about.AboutAppFragment
import app.category.ui2.FavoritesFragment
import ui.onboarding.select_gender.SelectGenderFragment
import motivation.themes.MotivationThemesFragment
import menu.MenuFragment
import ui.my_motivations.MyMotivationsFragment
import app.ui.theme.FontFragment
import customcategory.ui.CustomCategoryFragment
import app.viewmodel.OnBoardingMainFragment
import com.kk.grow.motivation.R
import java.lang.ref.WeakReference

/**
 * The host is only weakly referenced, so once it is collected getFragmentManager yields null and
 * every call here does nothing.
 */
class FragmentNavigator<T>(val host: WeakReference<T>) {
    /**
     * Every fragment opened by navigateTo is added into this one view id of the host's layout.
     */
    private val containerId = R.id.container

    /**
     * Picks the manager by the host's type: an activity's support manager, or for a fragment the
     * manager that holds it, so new screens become siblings of that fragment. Any other host type
     * gives null.
     */
    fun getFragmentManager(): FragmentManager? {
        return when {
            // The nullable type check also matches a cleared reference, so a null host takes this
            // branch and returns null.
            host.get() is FragmentActivity? -> {
                (host.get() as FragmentActivity?)?.supportFragmentManager
            }
            host.get() is AppCompatActivity? -> {
                (host.get() as AppCompatActivity?)?.supportFragmentManager
            }
            host.get() is Fragment? -> {
                (host.get() as Fragment?)?.parentFragmentManager
            }
            else -> {
                null
            }
        }
    }

    /**
     * Removes the fragment found under this tag, then pops the back stack down to the entry named
     * by its fragmentTag. Returns false when it is not added or there is no manager. Otherwise it
     * returns popBackStackImmediate's result, which is false when no entry with that name is on
     * the stack.
     */
    fun popBackStackToTag(tag: String): Boolean {
        if (!isFragmentAdded(tag)) return false
        getFragmentManager()?.let { manager ->
            val foundFragment = manager.findByTag(tag)
            if (foundFragment == null || !foundFragment.isAdded) return false
            manager.commit {
                // The list is read as enter, exit, popEnter and popExit, the order
                // setCustomAnimations takes, so a non-empty list needs at least four entries.
                if (foundFragment.animations.isNotEmpty()) {
                    setCustomAnimations(foundFragment.animations[0],
                        foundFragment.animations[1], foundFragment.animations[2],
                        foundFragment.animations[3])
                }
                remove(foundFragment)
            }
            // navigateTo names back stack entries by fragmentTag, which is why that tag is used
            // here rather than the argument. Inclusive also drops every entry added after the
            // named one.
            return manager.popBackStackImmediate(foundFragment.fragmentTag, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
        return false
    }

    /**
     * Same steps as popBackStackToTag, keyed by the given fragment's fragmentTag. The passed
     * instance supplies only its tag, so whatever fragment is registered under that tag is the one
     * removed.
     */
    fun popBackStackToFragment(fragment: BaseFragment<*, *>): Boolean {
        if (!isFragmentAdded(fragment.fragmentTag)) return false

        getFragmentManager()?.let { manager ->
            val foundFragment = manager.findByTag(fragment.fragmentTag)
            if (foundFragment == null || !foundFragment.isAdded) return false

            manager.commit {
                if (foundFragment.animations.isNotEmpty()) {
                    setCustomAnimations(foundFragment.animations[0],
                        foundFragment.animations[1], foundFragment.animations[2],
                        foundFragment.animations[3])
                }
                remove(foundFragment)
            }

            return manager.popBackStackImmediate(foundFragment.fragmentTag, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }

        return false
    }

    /**
     * True only when a fragment is found under the tag and is currently added; no manager or no
     * match gives false.
     */
    fun isFragmentAdded(tag: String): Boolean {
        getFragmentManager()?.findByTag(tag)?.let { foundFragment ->
            return foundFragment.isAdded
        }
        return false
    }
    /**
     * Shows at most one dialog per tag: if any fragment is already registered under the tag,
     * nothing happens.
     */
    fun showDialog(tag: String, args: Bundle?) {
        if (getFragmentManager()?.findFragmentByTag(tag) != null) {
            return
        }
        val fragmentManager = getFragmentManager() ?: return
        // Unknown tags map to null, so the show call below is skipped without error.
        val dialog: DialogFragment? = when(tag) {
            "EditMotivationDialog" -> EditMotivationTextDialog().apply {
                args?.let { arguments = it }
            }
            "FontSizeDialog" -> FontSizeDialog().apply {
                args?.let { arguments = it }
            }
            "RateAppDialog" -> RateAppDialog().apply {
                args?.let { arguments = it }
            }
            "ColorPickerDialog" -> FontColorDialogFragment().apply {
                args?.let { arguments = it }
            }
            "AllowExactAlarmDialog" -> AlarmDisabledDialogFragment().apply {
                args?.let { arguments = it }
            }
            "AddNewMotivationDialog" -> AddNewMotivationDialog().apply {
                args?.let { arguments = it }
            }
            "YouArePremiumDialog" -> YouArePremiumDialog().apply {
                args?.let { arguments = it }
            }
            "PremiumOffersNotLoadedDialog" -> PremiumOffersNotLoadedDialog().apply {
                args?.let { arguments = it }
            }
            "DeleteCategoryDialog" -> DeleteCategoryDialog().apply {
                args?.let { arguments = it }
            }
            "ShareImageDialog" -> ShareImageDialog().apply {
                args?.let { arguments = it }
            }
            "AddNewCategoryDialog" -> AddNewCategoryDialog().apply {
                args?.let { arguments = it }
            }
            "EditCategoryNameDialog" -> EditCategoryNameDialog().apply {
                args?.let { arguments = it }

            }
            "AffirmationsPromoDialog" -> PromoDialogFragment().apply {
                args?.let { arguments = it }

            }
            else -> null
        }

        // Showing under the same tag is what lets the early check find this dialog on the next
        // call.
        dialog?.show(fragmentManager, tag)

    }
    /**
     * An already added fragment gets the new args and is shown or reattached. Otherwise a new
     * fragment is built from the table, added to the container and, if it asks for it, put on the
     * back stack.
     */
    fun navigateTo(tag: String, args: Bundle?) {
        getFragmentManager()?.let { manager ->
            val existing = manager.findByTag(tag)
            // Topmost visible BaseFragment; its opType decides what happens to it when navigating away
            val currentTop = (getFragmentManager()?.fragments?.filter {
                it != null && it.isVisible && it is BaseFragment<*, *>
            } ?: arrayListOf()).run {
                // Fragments come back in the order they were added, so this picks the most
                // recently added BaseFragment still visible; the result is null when none is
                // visible.
                if (isNotEmpty()) last() as BaseFragment<*, *> else null
            }
            if (existing != null && existing.isAdded) {
                args?.let{existing.arguments = it }
                // If the found fragment is already the visible top, only its arguments change and
                // no transaction is made. This path uses no custom animations and adds no back
                // stack entry.
                if (existing !== currentTop) {
                    manager.commit {
                        when (currentTop?.opType) {
                            FragmentOpType.Hide -> hide(currentTop!!)
                            FragmentOpType.Remove -> remove(currentTop!!)
                            FragmentOpType.Detach -> detach(currentTop!!)
                            else -> {}
                        }
                        // A fragment that an earlier navigation detached must be attached to
                        // rebuild its view; a hidden one only needs show.
                        if (existing.isDetached) attach(existing) else show(existing)
                    }
                }
            } else {
                // A tag missing from this table returns without any transaction. The new fragment
                // is added under its own fragmentTag, so a later lookup with this tag finds it
                // only if the two match.
                val newFragment: BaseFragment<*, *> = when (tag) {
                    "PersonalInformationFragment" -> PersonalInformationFragment()
                    "FontTutorialFragment" -> FontTutorialFragment()
                    "EditCategoryFragment" -> EditCategoryFragment()
                    "OnBoardingSelectCategoryFragment" -> OnBoardingSelectCategoryFragment()
                    "AppThemeFragment" -> AppThemeFragment()
                    "MainTutorialStep2Fragment" -> MainTutorialStep2Fragment()
                    "PremiumPaywallFragment" -> PremiumPaywallFragment()
                    "ManageSubscriptionFragment" -> ManageSubscriptionFragment()
                    "NotificationSettingsFragment" -> NotificationSettingsFragment()
                    "OnBoardingIntroductionFragment" -> OnBoardingIntroductionFragment()
                    "AppLanguageFragment" -> AppLanguageFragment()
                    "MainTutorialFragment" -> MainTutorialFragment()
                    "BackgroundFragment" -> BackgroundFragment()
                    "CategoriesFragment" -> CategoriesFragment()
                    "PaywallOptionsFragment" -> PaywallOptionsFragment()
                    "MainTutorialStep1Fragment" -> MainTutorialStep1Fragment()
                    "OnBoardingSetUserNameFragment" -> OnBoardingSetUserNameFragment()
                    "AboutAppFragment" -> AboutAppFragment()
                    "FavoritesFragment" -> FavoritesFragment()
                    "OnBoardingSelectGenderFragment" -> SelectGenderFragment()
                    "MotivationThemesFragment" -> MotivationThemesFragment()
                    "MenuFragment" -> MenuFragment()
                    "MyMotivationsFragment" -> MyMotivationsFragment()
                    "FontFragment"-> FontFragment()
                    "CustomCategoryFragment"-> CustomCategoryFragment()
                    "OnBoardingMainFragment"-> OnBoardingMainFragment()
                    else -> return
                }
                args?.let { newFragment.arguments = it }
                manager.commit {
                    // Animations are set first because setCustomAnimations only applies to
                    // operations added after it in the same transaction.
                    if(newFragment.animations.isNotEmpty())
                    setCustomAnimations(newFragment.animations[0], newFragment.animations[1], newFragment.animations[2], newFragment.animations[3])
                    // Example: a Hide top stays in the manager, hidden, so a later navigateTo with
                    // its tag takes the existing-fragment path and shows it again. A Remove top is
                    // gone and would be built anew.
                    when (currentTop?.opType) {
                        FragmentOpType.Hide -> hide(
                            currentTop!!
                        )

                        FragmentOpType.Remove -> remove(
                            currentTop!!
                        )

                        FragmentOpType.Detach -> detach(
                            currentTop!!
                        )

                        else -> {}
                    }
                    add(containerId, newFragment, newFragment.fragmentTag)
                    // Only screens that ask for it get a back stack entry, named by fragmentTag so
                    // popBackStackToTag can pop back to it.
                    if (newFragment.shouldAddToBackStack())
                        addToBackStack(newFragment.fragmentTag)
                }
            }
        }
    }

    /**
     * Returns the fragment under the tag only if it is a BaseFragment; any other fragment under
     * that tag, no match, or no manager gives null.
     */
    fun findFragment(tag: String): BaseFragment<*, *>? {
        return getFragmentManager()?.findFragmentByTag(tag)?.run {
            if(this is BaseFragment<*, *>) this else null
        }
    }
}
