/*
 * Click handler for a share dialog that renders the motivation to a bitmap using the user's gender
 * and themes, writes it as a PNG into a cache subfolder, and opens a system chooser that sends it
 * through a FileProvider URI. It shares only when the dialog's activity is a MotivationsActivity
 * and a motivation is set. Any exception thrown while rendering, writing or starting the chooser
 * is printed and swallowed.
 */
package app.share;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import com.kk.grow.motivation.ui.motivations.MotivationsActivity;

import app.displaydata.DisplayMotivation;

import java.io.File;
import java.io.FileOutputStream;

import ui.onboarding.select_gender.Gender;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.motivation.ui.ShareHelper;

import motivation.theme.MotivationBackgroundTheme;
import motivation.theme.MotivationFontTheme;

public final class ShareMotivationAction extends Lambda<Unit> implements Function1<View, Unit> {
    public final ShareImageDialog host;
    public final DisplayMotivation motivation;

    public ShareMotivationAction(ShareImageDialog host, DisplayMotivation motivation) {
        super(1);
        this.host = host;
        this.motivation = motivation;
    }

    @Override
    public final Unit invoke(View it) {
        // Nothing happens when the host has no activity; otherwise the dialog closes after, whether
        // sharing succeeded, failed or was skipped.
        if (this.host.getActivity() != null) {
            if (this.host.getActivity() != null && this.host.getActivity() instanceof MotivationsActivity) {
                DisplayMotivation motivation = this.motivation;
                if (motivation != null) {
                    FragmentActivity activityOrNull = this.host.getActivity();
                    MotivationsActivity motivationActivity = activityOrNull instanceof MotivationsActivity ? (MotivationsActivity) activityOrNull : null;
                    if (motivationActivity != null) {
                        // Gender and both themes come from the activity's view model at click
                        // time; a null among them makes the checks below throw before the try
                        // block, so that catch does not handle it.
                        Gender gender = motivationActivity.getViewModel().getUserGender();
                        MotivationBackgroundTheme backgroundTheme = motivationActivity.getViewModel().getMotivationBackgroundTheme();
                        MotivationFontTheme fontTheme = motivationActivity.getViewModel().getMotivationFontTheme();
                        Intrinsics.checkNotNullParameter(gender, "gender");
                        Intrinsics.checkNotNullParameter(backgroundTheme, "backgroundTheme");
                        Intrinsics.checkNotNullParameter(fontTheme, "fontTheme");
                        try {
                            // A null bitmap skips writing and sharing, and the dialog is still
                            // dismissed.
                            Bitmap bitmap = ShareHelper.createShareBitmap(motivationActivity, gender, motivation, backgroundTheme, fontTheme);
                            if (bitmap != null) {
                                // The current time in milliseconds keeps file names distinct
                                // between clicks.
                                String fileName = "motivation_" + System.currentTimeMillis() + ".png";
                                File directory = new File(motivationActivity.getCacheDir(), "motivations");
                                // File.delete removes a directory only when it is empty; mkdirs
                                // afterwards makes sure the folder exists either way.
                                if (directory.exists()) {
                                    directory.delete();
                                }
                                directory.mkdirs();
                                String path = directory + "/" + fileName;
                                FileOutputStream fileOutputStream = new FileOutputStream(path);
                                // The quality value has no effect for PNG, which is lossless.
                                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                                // Closing the stream before the URI is handed out ensures the file
                                // is fully written when the receiving app reads it.
                                fileOutputStream.close();
                                File file = new File(directory, fileName);
                                // The authority must match a FileProvider declared for the app
                                // whose paths include this cache subfolder, otherwise
                                // getUriForFile throws IllegalArgumentException, which the catch
                                // below handles.
                                Uri uri = FileProvider.getUriForFile(motivationActivity, "com.kk.grow.motivation", file);
                                if (uri != null) {
                                    Intent shareIntent = new Intent();
                                    shareIntent.setAction(Intent.ACTION_SEND);
                                    // The read grant lets the receiving app open the content URI;
                                    // the MIME type is resolved through the content resolver from
                                    // the provider.
                                    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                    shareIntent.setDataAndType(uri, motivationActivity.getContentResolver().getType(uri));
                                    shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                                    // The chooser is shown with an empty title.
                                    motivationActivity.startActivity(Intent.createChooser(shareIntent, ""));
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
            this.host.dismiss();
        }
        return Unit.INSTANCE;
    }
}
