package analytics;

/*
import h6.i_2;
import h6.t_2;
*/
import com.google.firebase.crashlytics.internal.analytics.AnalyticsEventLogger;
import com.google.firebase.crashlytics.internal.analytics.UnavailableAnalyticsEventLogger;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbSource;
import com.google.firebase.crashlytics.internal.breadcrumbs.DisabledBreadcrumbSource;
import com.google.firebase.inject.Deferred;

import java.util.ArrayList;

public final class AnalyticsConnector {
    public final ArrayList pendingEvents;
    public volatile BreadcrumbSource eventHandler;
    public volatile AnalyticsEventLogger logger;

    public AnalyticsConnector(Deferred<com.google.firebase.analytics.connector.AnalyticsConnector> analyticsDeferred) {
        UnavailableAnalyticsEventLogger initialLogger = new UnavailableAnalyticsEventLogger();
        DisabledBreadcrumbSource initialHandler = new DisabledBreadcrumbSource();
        this.logger = initialLogger;
        this.pendingEvents = new ArrayList<>();
        this.eventHandler = initialHandler;
        /*
        m0.b_2 callback = new m0.b_2(this, 5);
        t_2 provider = (t_2) analyticsDeferred;
        d7.b_2 current = provider.b;
        i_2 unset = t_2.d;
        // Run the callback now if the provider is already resolved, otherwise chain it for later.
        if (current != unset) {
            callback.d(current);
        } else {
            d7.b_2 available = null;
            d7.b_2 latest;
            // The value is read again under the provider's lock, because it may have been set
            // between the first check and taking the lock.
            synchronized (provider) {
                latest = provider.b;
                if (latest != unset) {
                    available = latest;
                } else {
                    d7.a_2.a_3 previous = provider.a;
                    // Chains onto the previous handler so that callbacks registered earlier still
                    // run.
                    provider.a = new j3.i_2(previous, callback);
                }
            }
            // The provider was resolved just before the lock was taken. The callback runs outside
            // the lock.
            if (available != null) {
                callback.d(latest);
            }
        }
        */
    }
}
