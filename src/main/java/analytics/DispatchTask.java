package analytics;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

/*
import m6.l0_2;
import m6.m0_2;
import m6.s_2;
import m6.u_2;

import u4.i_2;
*/
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;
import com.google.firebase.crashlytics.internal.settings.SettingsController;

public final class DispatchTask implements Callable {

    public final boolean enabled;
    public final CrashlyticsCore manager;
    public final SettingsController request;


    @Override
    public final Object call() {
        // When disabled, nothing is scheduled. Either way call() returns null at once without
        // waiting for the work.
        if (this.enabled) {
            this.manager.doBackgroundInitializationAsync(this.request);
            /*
            u_2 manager = this.manager;
            t6.b_2 request = this.request;
            Executor executor = manager.j;
            s_2 task = new s_2(manager, request);
            ExecutorService sharedExecutor = m0_2.a;
            i_2 completion = new i_2<>();
            // The work runs on the manager's executor, not on the caller's thread.
            executor.execute(new l0_2(task, completion));
            */
        }
        return null;
    }

    public DispatchTask(boolean enabled, CrashlyticsCore manager, SettingsController request) {
        this.enabled = enabled;
        this.manager = manager;
        this.request = request;
    }
}
