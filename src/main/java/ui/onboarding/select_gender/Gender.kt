package ui.onboarding.select_gender

/**
 * The user's gender as picked in onboarding; Skipped when none was picked.
 */
enum class Gender {
    Male,
    Female,
    Other,
    Skipped,
}
