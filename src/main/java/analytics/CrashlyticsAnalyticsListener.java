/*
 * Receives analytics connector messages, logs each one at verbose level, and forwards named events
 * with their params to one of two receivers, chosen by the params' origin.
 */
package analytics;

import android.os.Bundle;
import android.util.Log;

import com.google.firebase.analytics.connector.AnalyticsConnector.AnalyticsConnectorListener;
import com.google.firebase.crashlytics.internal.analytics.AnalyticsEventReceiver;

import java.util.Locale;

public final class CrashlyticsAnalyticsListener implements AnalyticsConnectorListener {

    public AnalyticsEventReceiver clxListener;
    public AnalyticsEventReceiver defaultListener;

    public final void onMessageTriggered(int id, Bundle bundle) {

        String message = String.format(Locale.US, "Analytics listener received message. ID: %d, Extras: %s", Integer.valueOf(id), bundle);
        if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
            Log.v("FirebaseCrashlytics", message, null);
        }
        // A bundle without a "name" string is dropped after logging. A null bundle gets past the
        // format call but throws here.
        String name = bundle.getString("name");
        if (name != null) {
            Bundle params = bundle.getBundle("params");
            // Missing params become an empty Bundle, so the origin lookup yields null and the
            // event goes to the default receiver.
            if (params == null) {
                params = new Bundle();
            }
            // Events whose origin is "clx" go to the clx listener, all others to the default one.
            String origin = params.getString("_o");
            AnalyticsEventReceiver listener = "clx".equals(origin) ? this.clxListener : this.defaultListener;
            // Either receiver may be unset, and the event is then dropped without notice.
            if (listener != null) {
                listener.onEvent(name, params);
            }
        }
    }
}
