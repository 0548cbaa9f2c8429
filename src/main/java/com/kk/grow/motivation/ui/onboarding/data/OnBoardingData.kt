package com.kk.grow.motivation.ui.onboarding.data

import app.categories.Category
import app.notify.MotivationSettings.IntensityLevel
import app.notify.MotivationSettings.TimeSlot
import ui.onboarding.select_gender.Gender

/**
 * The answers given during onboarding, kept in memory (PlanViewModel.plans) until the last page
 * saves them.
 */
class OnBoardingData(
    var gender: Gender,
    var category: Category,
    var intensity: IntensityLevel,
    var startTime: TimeSlot?,
    var endTime: TimeSlot?,
) {
    var name: String? = null
}
