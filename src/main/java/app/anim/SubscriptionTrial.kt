package app.anim

/** The free trial a subscription offers the user. */
sealed class SubscriptionTrial {
    object NoTrial : SubscriptionTrial()
    object OneWeek : SubscriptionTrial()
    object ThreeDays : SubscriptionTrial()
    data class CustomDuration(val duration: Int) : SubscriptionTrial()
}
