/*
 * Pairs an alarm time with a payload: the slot-type constructor sets both, while the other
 * requires a non-null payload and leaves the time zero.
 */
package app.notify;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class AlarmEntry {

    public long timeMillis;

    public final Object payload;

    public AlarmEntry(long timeMillis, MotivationSettings.SlotType type) {

        Intrinsics.checkNotNullParameter(type, "type");

        this.timeMillis = timeMillis;
        this.payload = type;
    }

    public AlarmEntry(Object payload) {
        this.payload = Objects.requireNonNull(payload, "null reference");
    }
}
