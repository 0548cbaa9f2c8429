/*
 * Gives OkHttp one shared EventListener for every call.
 */
package app.http;

import okhttp3.Call;
import okhttp3.EventListener;

import kotlin.jvm.internal.Intrinsics;

public final class EventListenerFactory implements EventListener.Factory {
    public final EventListener listener;

    public EventListenerFactory() {
        this.listener = EventListener.NONE;
    }

    @Override
    public final EventListener create(Call call) {
        Intrinsics.checkParameterIsNotNull(call, "call");
        // Every call gets the same no-op EventListener.NONE, so no call events are recorded.
        return this.listener;
    }
}
