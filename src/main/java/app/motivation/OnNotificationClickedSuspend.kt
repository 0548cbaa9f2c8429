package app.motivation

import com.kk.grow.motivation.ui.motivations.MotivationsViewModel

class OnNotificationClickedSuspend(
    private val viewModel: MotivationsViewModel,
    private val id: Int,
    private val date: Int
) {
    suspend operator fun invoke() {
        val previousId = viewModel.notificationIndex
        // Reopening the notification whose id is already stored does nothing.
        if (previousId != id) {
            viewModel.selectDate(date)
            viewModel.notificationOpened = true
        }
    }
}
