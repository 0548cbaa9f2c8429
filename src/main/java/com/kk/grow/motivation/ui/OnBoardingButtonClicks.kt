package com.kk.grow.motivation.ui

import app.categories.Category
import app.notify.MotivationSettings.IntensityLevel
import app.notify.MotivationSettings.TimeSlot
import ui.onboarding.select_gender.Gender

/**
 * What the onboarding pages report to their container (OnBoardingMainFragment, their parent
 * fragment). Each call records the answer and moves the pager on.
 */
interface OnBoardingButtonClicks {
    fun onNextClicked()

    fun onUserNameSubmitted(name: String?)

    fun onGenderChosen(gender: Gender)

    fun onCategorySelected(category: Category)

    fun onNotificationSettingsSelected(intensity: IntensityLevel, startTime: TimeSlot?, endTime: TimeSlot?)

    /** The letter page is done (closed, or premium bought or skipped): onboarding is saved. */
    fun onOnboardingFinished()
}
