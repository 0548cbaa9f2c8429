package app.motivation.ui;

import android.Manifest;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentHostCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import app.room.transaction.PermissionResultCallback;

/**
 * Requests a permission group through a launcher bound to an activity or a fragment. It reports
 * Granted, Rationale or Denied to the current callback once.
 */
public final class PermissionRequester {

    /**
     * A fixed list of permission strings requested together.
     */
    public abstract static class PermissionGroup {
        public final String[] permissions;

        public PermissionGroup(String[] permissions) {
            this.permissions = permissions;
        }

        public static final class StoragePermissionGroup extends PermissionGroup {
            public static final StoragePermissionGroup INSTANCE = new StoragePermissionGroup();

            public StoragePermissionGroup() {
                super(new String[]{
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                });
            }
        }

        public static final class NotificationsPermissionGroup extends PermissionGroup {
            public static final NotificationsPermissionGroup INSTANCE = new NotificationsPermissionGroup();

            public NotificationsPermissionGroup() {
                super(new String[]{
                        Manifest.permission.POST_NOTIFICATIONS
                });
            }
        }

        public static final class ExactAlarmPermissionGroup extends PermissionGroup {
            public static final ExactAlarmPermissionGroup INSTANCE = new ExactAlarmPermissionGroup();

            public ExactAlarmPermissionGroup() {
                super(new String[]{
                        Manifest.permission.SCHEDULE_EXACT_ALARM
                });
            }
        }
    }

    public final ArrayList<PermissionGroup> permissions;
    public final WeakReference<FragmentActivity> activityRef;
    public final WeakReference<Fragment> fragmentRef;
    /**
     * Starts as a no-op and is replaced by another no-op after each result, so a set callback
     * fires at most once.
     */
    public Function1<? super PermissionResult, Unit> callback;
    public final ActivityResultLauncher<String[]> launcher;

    /**
     * defaultsMask bit 2 drops activityRef and bit 4 drops fragmentRef. For example, mask 6 drops
     * both and the launcher stays null.
     */
    public PermissionRequester(ArrayList permissions, WeakReference<FragmentActivity> activityRef,
            WeakReference<Fragment> fragmentRef, int defaultsMask) {
        // A set bit means the matching reference was left at its default
        if ((defaultsMask & 2) != 0) {
            activityRef = null;
        }
        if ((defaultsMask & 4) != 0) {
            fragmentRef = null;
        }
        ActivityResultLauncher<String[]> resultLauncher = null;
        this.permissions = permissions;
        this.activityRef = activityRef;
        this.fragmentRef = fragmentRef;
        this.callback = NoOpPermissionCallback.INSTANCE;

        // The activity wins when both references are given. If the referent is already gone,
        // launcher stays null.
        if (activityRef != null) {
            ComponentActivity activity = activityRef.get();
            if (activity != null) {
                ActivityResultContracts.RequestMultiplePermissions contract = new ActivityResultContracts.RequestMultiplePermissions();
                PermissionResultCallback resultCallback = new PermissionResultCallback(this, 7);
                resultLauncher = activity.registerForActivityResult(contract, resultCallback);
                // Kept commented out: the body of registerForActivityResult written out by hand.
                /*
                b.b_2 contract = new b.b_2();
                m0.b_2 resultCallback = new m0.b_2(this, 10);
                // The counter makes each registration key distinct, e.g. activity_rq#0, then
                // activity_rq#1.
                resultLauncher = activity.x_2.d("activity_rq#" + activity.w.getAndIncrement(),
                        activity, contract, resultCallback);
                */
            }
        } else if (fragmentRef != null) {
            Fragment fragment = fragmentRef.get();
            if (fragment != null) {
                ActivityResultContracts.RequestMultiplePermissions contract = new ActivityResultContracts.RequestMultiplePermissions();
                PermissionResultCallback resultCallback = new PermissionResultCallback(this, 7);
                // Refused once the fragment is created; it registers when it attaches.
                resultLauncher = fragment.registerForActivityResult(contract, resultCallback);
                // Kept commented out: the body of registerForActivityResult written out by hand.
                /*
                androidx.fragment.app.p_2 registryProvider = new androidx.fragment.app.p_2(fragment);
                // Registration is refused once fragment.q exceeds 1, as the error message states.
                if (fragment.q > 1) {
                    throw new IllegalStateException("Fragment " + fragment
                            + " is attempting to registerForActivityResult after being created. Fragments must call registerForActivityResult() before they are created (i.e. initialization, onAttach(), or onCreate()).");
                }
                AtomicReference reference = new AtomicReference<>();
                androidx.fragment.app.q_2 registration = new androidx.fragment.app.q_2(fragment, registryProvider,
                        reference, contract, resultCallback);
                // Register now if the fragment is already attached, otherwise once it is
                if (fragment.q >= 0) {
                    registration.a();
                } else {
                    fragment.h0.add(registration);
                }
                // The launcher reads the registration through reference, which is filled only when
                // registration runs.
                resultLauncher = new androidx.fragment.app.r_2(reference);
                */
            }
        }
        this.launcher = resultLauncher;
    }

    /**
     * Asks for every permission of the groups; the result goes once to the given callback. Nothing
     * is asked when no launcher could be registered.
     */
    public final void request(Function1<? super PermissionResult, Unit> callback) {
        if (launcher == null) {
            return;
        }
        this.callback = callback;
        ArrayList<String> all = new ArrayList<>();
        for (PermissionGroup group : permissions) {
            for (String permission : group.permissions) {
                all.add(permission);
            }
        }
        launcher.launch(all.toArray(new String[0]));
    }

    /**
     * An empty map counts as granted. A rationale is reported if any denied permission asks for
     * one; otherwise the result is Denied. If neither owner is alive, no callback is made, but the
     * callback is still reset.
     */
    public final void onPermissionsResult(Map<String, Boolean> permissions) {
        FragmentActivity activity = activityRef != null ? activityRef.get() : null;
        if (activity != null) {
            boolean allGranted = true;
            for (Map.Entry<String, Boolean> entry : permissions.entrySet()) {
                if (!entry.getValue().booleanValue()) {
                    allGranted = false;
                    break;
                }
            }
            PermissionResult result;
            if (allGranted) {
                result = PermissionResult.GrantedResult.INSTANCE;
            } else {
                boolean showRationale = false;
                for (Map.Entry<String, Boolean> entry : permissions.entrySet()) {
                    if (!entry.getValue().booleanValue()
                            && activity.shouldShowRequestPermissionRationale(entry.getKey())) {
                        showRationale = true;
                        break;
                    }
                }
                result = showRationale
                        ? PermissionResult.RationaleResult.INSTANCE
                        : PermissionResult.DeniedResult.INSTANCE;
            }
            callback.invoke(result);
        } else if (fragmentRef != null) {
            Fragment fragment = fragmentRef.get();
            if (fragment != null) {
                boolean allGranted = true;
                for (Map.Entry<String, Boolean> entry : permissions.entrySet()) {
                    if (!entry.getValue().booleanValue()) {
                        allGranted = false;
                        break;
                    }
                }
                PermissionResult result;
                if (allGranted) {
                    result = PermissionResult.GrantedResult.INSTANCE;
                } else {
                    boolean showRationale = false;
                    for (Map.Entry<String, Boolean> entry : permissions.entrySet()) {
                        if (!entry.getValue().booleanValue()) {
                            // A fragment with no host counts as needing no rationale.
                            if (fragment.shouldShowRequestPermissionRationale(entry.getKey())) {
                                showRationale = true;
                                break;
                            }
                        }
                    }
                    result = showRationale
                            ? PermissionResult.RationaleResult.INSTANCE
                            : PermissionResult.DeniedResult.INSTANCE;
                }
                callback.invoke(result);
            }
        }
        // Runs on every path, so a later result cannot reach the previous callback.
        this.callback = NoOpPermissionResetCallback.INSTANCE;
    }

    /**
     * Each outcome is a singleton, so results can be compared by identity.
     */
    public abstract static class PermissionResult {
        public static final class GrantedResult extends PermissionResult {
            public static final GrantedResult INSTANCE = new GrantedResult();
        }

        public static final class RationaleResult extends PermissionResult {
            public static final RationaleResult INSTANCE = new RationaleResult();
        }

        public static final class DeniedResult extends PermissionResult {
            public static final DeniedResult INSTANCE = new DeniedResult();
        }
    }
}
