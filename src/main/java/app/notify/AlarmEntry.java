package app.notify;

import java.util.Objects;

import ob.j_2;

/**
 * Payload holds either a SlotType or the second constructor's argument; that form leaves
 * timeMillis at 0.
 */
public final class AlarmEntry {

    public long timeMillis;

    public final Object payload;

    public AlarmEntry(long timeMillis, MotivationSettings.SlotType type) {

        j_2.e(type, "type");

        this.timeMillis = timeMillis;
        this.payload = type;
    }

    public AlarmEntry(z3.a_2 lesson) {
        this.payload = Objects.requireNonNull(lesson, "null reference");
    }
}
