/*
 * When invoked, stores indexToShow on the view model and marks the notification opened, but only
 * if the view model's stored index differs from index.
 */
package app.motivation

import com.kk.grow.motivation.ui.motivations.MotivationsViewModel

class OnNotificationClickedSuspend(
    private val viewModel: MotivationsViewModel,
    private val index: Int,
    private val indexToShow: Int
) {
    suspend operator fun invoke() {
        val previousIndex = viewModel.notificationIndex
        // Reopening the notification whose index is already stored does nothing.
        if (previousIndex != index) {
            viewModel.rememberNotificationIndex(indexToShow)
            viewModel.notificationOpened = true
        }
    }
}
