package app.onboarding

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.base.PreparingDataFragment
import app.ui.delay.OnBoardingIntroductionFragment
import app.ui.settings.SetupNotificationsFragment
import onboarding.OnBoardingSelectCategoryFragment
import onboarding2.OnBoardingSetUserNameFragment
import ui.animation.OnBoardingStep5Fragment
import ui.onboarding.select_gender.SelectGenderFragment

/**
 * The onboarding pages, children of the container fragment: introduction, name, gender, category,
 * reminders, the letter with the annual offer, and the "preparing your data" page (index 6).
 */
class OnBoardingAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int = 7

    override fun createFragment(position: Int): Fragment = when (position) {
        0 -> OnBoardingIntroductionFragment()
        1 -> OnBoardingSetUserNameFragment()
        2 -> SelectGenderFragment()
        3 -> OnBoardingSelectCategoryFragment()
        4 -> SetupNotificationsFragment()
        5 -> OnBoardingStep5Fragment()
        else -> PreparingDataFragment()
    }
}
