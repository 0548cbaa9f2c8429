package app.notify

import app.notify.MotivationSettings.IntensityLevel
import app.notify.MotivationSettings.SlotType
import app.notify.MotivationSettings.TimeSlot
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The reminder slots the alarms are set for, built from the stored window and intensity. */
@RunWith(RobolectricTestRunner::class)
class MotivationSettingsTest {
    private fun slots(start: TimeSlot, end: TimeSlot, intensity: IntensityLevel) =
        MotivationSettings(start, end, intensity).buildSlots().map { Triple(it.type, it.hour, it.minute) }

    @Test
    fun intensityChoosesHowManySlotsTheWindowGets() {
        val start = TimeSlot(9, 0, SlotType.Morning)
        val end = TimeSlot(21, 30, SlotType.Evening)
        assertEquals(emptyList<Triple<SlotType, Int, Int>>(), slots(start, end, IntensityLevel.None))
        assertEquals(
            listOf(Triple(SlotType.Morning, 9, 0), Triple(SlotType.Evening, 21, 30)),
            slots(start, end, IntensityLevel.MorningEvening)
        )
        // A window over 14:00 gets its daily reminder at 14:00.
        assertEquals(
            listOf(Triple(SlotType.Morning, 9, 0), Triple(SlotType.Daily, 14, 0), Triple(SlotType.Evening, 21, 30)),
            slots(start, end, IntensityLevel.WholeDay)
        )
    }

    @Test
    fun wholeDayMiddleOfAWindowBesides14IsTheAverageOnTheFullHourInsideIt() {
        // 15:00-21:30 averages 18:15; 18:00 lies inside the window.
        assertEquals(Triple(SlotType.Daily, 18, 0),
            slots(TimeSlot(15, 0, SlotType.Morning), TimeSlot(21, 30, SlotType.Evening), IntensityLevel.WholeDay)[1])
        // 15:10-16:20 averages 15:45; 15:00 lies before the start, so the minutes stay.
        assertEquals(Triple(SlotType.Daily, 15, 45),
            slots(TimeSlot(15, 10, SlotType.Morning), TimeSlot(16, 20, SlotType.Evening), IntensityLevel.WholeDay)[1])
        // A middle at midnight is left without a time, so no alarm is set for it.
        assertEquals(Triple(SlotType.Daily, -1, -1),
            slots(TimeSlot(0, 0, SlotType.Morning), TimeSlot(0, 0, SlotType.Evening), IntensityLevel.WholeDay)[1])
    }

    @Test
    fun settingsWithTheSameTimesAreEqual_anotherMinuteIsNot() {
        fun settings(endMinute: Int) =
            MotivationSettings(TimeSlot(9, 0, SlotType.Morning), TimeSlot(21, endMinute, SlotType.Evening), IntensityLevel.WholeDay)
        assertEquals(settings(30), settings(30))
        assertEquals(settings(30).hashCode(), settings(30).hashCode())
        assertNotEquals(settings(30), settings(45))
    }
}
