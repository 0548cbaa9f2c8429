/*
 * Click handler for a share dialog that copies the motivation's localized text to the clipboard
 * and shows a toast. It copies only when the dialog's activity is a MotivationsActivity and a
 * motivation is set. The dialog is dismissed whenever it has any activity, even when nothing was
 * copied.
 */
package app.share;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import androidx.core.content.ContextCompat;

import kotlin.Unit;

import com.kk.grow.motivation.ui.motivations.MotivationsActivity;

import app.displaydata.DisplayMotivation;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class CopyMotivationAction extends Lambda<Unit> implements Function1<View, Unit> {
    public final ShareImageDialog host;
    public final DisplayMotivation motivation;

    public CopyMotivationAction(ShareImageDialog host, DisplayMotivation motivation) {
        super(1);
        this.host = host;
        this.motivation = motivation;
    }

    @Override
    public final Unit invoke(View view) {
        MotivationsActivity activity;
        // Without an activity the handler does nothing at all, not even dismissing the dialog.
        if (this.host.getActivity() != null) {
            if (this.host.getActivity() != null && this.host.getActivity() instanceof MotivationsActivity) {
                DisplayMotivation motivation = this.motivation;
                if (motivation != null) {
                    FragmentActivity activityOrNull = this.host.getActivity();
                    if (activityOrNull instanceof MotivationsActivity) {
                        activity = (MotivationsActivity) activityOrNull;
                    } else {
                        activity = null;
                    }
                    if (activity != null) {
                        // The wording depends on the user gender held by the activity's view
                        // model, so one motivation can copy different text for different genders.
                        String text = motivation.getLocalizedText(activity, activity.getViewModel().getUserGender());
                        ClipboardManager clipboard = ContextCompat.getSystemService(activity, ClipboardManager.class);
                        // The same text serves as both the clip label and its content.
                        ClipData clip = ClipData.newPlainText(text, text);
                        // The system service lookup may return null, in which case only the toast
                        // below runs.
                        if (clipboard != null) {
                            clipboard.setPrimaryClip(clip);
                        }
                        Toast.makeText(activity, com.kk.grow.motivation.R.string.text_copied, Toast.LENGTH_LONG).show();
                    }
                }
            }
            this.host.dismiss();
        }
        return Unit.INSTANCE;
    }
}
