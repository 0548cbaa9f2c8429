/*
 * Builds and posts the motivation notification for a slot and creates the channel it is posted to.
 * showNotification creates the channel on Android O and later. It builds a notification titled by
 * the slot's string resource, with the motivation text localized for the user's gender, that opens
 * the motivations screen when tapped, optionally with a list index. The prefs come from Koin on
 * first use, through a lazy value backed by PrefsSupplier and this singleton. The slot's
 * notification id is both the notification id and the tap intent's request code, so each slot
 * keeps one notification, which the next one for that slot replaces.
 */
package app.notify;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;

import kotlin.Lazy;
import kotlin.LazyKt;

import com.kk.grow.motivation.R;
import com.kk.grow.motivation.ui.motivations.MotivationsActivity;

import app.displaydata.DisplayMotivation;

import kotlin.jvm.internal.Intrinsics;

import preferences.AppPrefs;

import androidx.core.app.NotificationCompat;
import org.koin.core.component.KoinComponent;

public final class NotificationHelper implements KoinComponent {

    /**
     * Static fields initialize in textual order, so this instance exists before prefsLazy hands it
     * to PrefsSupplier.
     */
    public static final NotificationHelper INSTANCE = new NotificationHelper();



    /**
     * Android pattern of alternating off and on durations in milliseconds: no delay, vibrate 75,
     * pause 100, vibrate 75.
     */
    public static final long[] VIBRATION_PATTERN = new long[]{
            0, 75, 100, 75
    };

    /**
     * SYNCHRONIZED mode resolves the prefs only once, even when first read from several threads.
     */
    public static final Lazy prefsLazy = LazyKt.lazy(kotlin.LazyThreadSafetyMode.SYNCHRONIZED,
            new PrefsSupplier(INSTANCE));


    public final void showNotification(Context context, DisplayMotivation displayMotivation, MotivationSettings.SlotType type, int listIndex) {

        Intrinsics.checkNotNullParameter(displayMotivation, "displayMotivation");
        Intrinsics.checkNotNullParameter(type, "type");

        // A null context returns without posting; the other two arguments are checked above and
        // throw when null.
        if (context == null) return;

        NotificationManager notificationManager;
        try {
            notificationManager = context.getSystemService(NotificationManager.class);
        } catch(Exception e) {
            notificationManager = null;
        }

        if(notificationManager == null) return;

        // Recreating a channel with an existing id only updates its name and description, so this
        // runs on every notification without resetting user changes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            String header = context.getString(R.string.channel_header);
            Intrinsics.checkNotNullExpressionValue(header, "context.getString(R.string.channel_header)");

            NotificationChannel channel = new NotificationChannel(
                    "GROW_DAILY_MOTIVATIONS",
                    header, NotificationManager.IMPORTANCE_HIGH);
            channel.setDescription("");
            channel.setShowBadge(true);
            channel.enableVibration(true);
            channel.setVibrationPattern(VIBRATION_PATTERN);
            channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            notificationManager.createNotificationChannel(channel);
        }

        int id = type.getNotificationId();


        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "GROW_DAILY_MOTIVATIONS");

        builder.setSmallIcon(R.drawable.ic_notification);
        builder.setAutoCancel(true);
        Bitmap largeIcon = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher);
        // Older versions need the large icon scaled down to the allowed size
        if (largeIcon != null && Build.VERSION.SDK_INT < Build.VERSION_CODES.O_MR1) {

            int widthResId;
            int heightResId;

            widthResId = R.dimen.compat_notification_large_icon_max_width;
            heightResId = R.dimen.compat_notification_large_icon_max_height;


            // The builder's context is the one passed to its constructor, so these are the app's
            // resources.
            Resources res = builder.mContext.getResources();
            int width = res.getDimensionPixelSize(widthResId);
            int height = res.getDimensionPixelSize(heightResId);
            if (largeIcon.getWidth() > width || largeIcon.getHeight() > height) {

                // Uses the smaller ratio to keep the aspect, e.g. 192x192 into 64x64 gives a scale
                // of 1/3 and 64x64; Math.max avoids division by zero and ceil avoids rounding
                // below the limit.
                double scale = Math.min((double) width / Math.max(1, largeIcon.getWidth()),
                        (double) height / Math.max(1, largeIcon.getHeight()));

                largeIcon = Bitmap.createScaledBitmap(
                        largeIcon, (int) Math.ceil(largeIcon.getWidth() * scale),
                        (int) Math.ceil(largeIcon.getHeight() * scale), true);
            }
        }

        builder.setLargeIcon(largeIcon);
        builder.setContentTitle(context.getString(type.getResId()));

        // The first read here triggers the Koin lookup; the same text is fetched again for the
        // expanded style.
        builder.setContentText(displayMotivation.getLocalizedText(context, ((AppPrefs) prefsLazy.getValue()).getUserGender()));
        // These defaults apply before Android O; from O on, the channel's settings govern sound
        // and vibration.
        builder.setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE);
        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
        bigTextStyle.bigText(displayMotivation.getLocalizedText(context,
                ((AppPrefs) prefsLazy.getValue()).getUserGender()));
        builder.setStyle(bigTextStyle);


        Intent intent = new Intent(context, MotivationsActivity.class);
        // With CLEAR_TOP and SINGLE_TOP an existing activity instance receives this intent instead
        // of a new instance starting.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setAction(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        // A negative index means none, and the extra is left out.
        if(listIndex > -1) intent.putExtra("MOTIVATION_LIST_INDEX", listIndex);

        // Each slot uses its notification id as request code, so each has its own PendingIntent;
        // FLAG_UPDATE_CURRENT lets the newest extras replace earlier ones. From API 31 mutability
        // must be stated explicitly.
        PendingIntent contentIntent = PendingIntent.getActivity(
                context, id, intent,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                        ? PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT
                        : PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setContentIntent(contentIntent);

        Notification notification = builder.build();
        Intrinsics.checkNotNullExpressionValue(notification,"Builder(context, NOTIFIC…   )\n            .build()");
        notificationManager.notify(id, notification);
    }


    /**
     * Must keep the same channel id and settings as showNotification, since both create the same
     * channel. A null context throws inside the try and is caught, so it returns without error.
     */
    public static void createChannel(Context context) {

        NotificationManager notificationManager;
        try {
            notificationManager = context.getSystemService(NotificationManager.class);
        } catch(Exception e) {
            notificationManager = null;
        }

        if(notificationManager == null) return;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String header = context.getString(R.string.channel_header);
            Intrinsics.checkNotNullExpressionValue(header, "context.getString(R.string.channel_header)");
            NotificationChannel channel = new NotificationChannel(
                    "GROW_DAILY_MOTIVATIONS",
                    header, NotificationManager.IMPORTANCE_HIGH);
            channel.setDescription("");
            channel.setShowBadge(true);
            channel.enableVibration(true);
            channel.setVibrationPattern(VIBRATION_PATTERN);
            channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            notificationManager.createNotificationChannel(channel);
        }
    }


    @Override
    public final org.koin.core.Koin getKoin() {
        // Resolves Koin through the interface's default implementation, which PrefsSupplier uses
        // to reach the root scope.
        return KoinComponent.DefaultImpls.getKoin(this);
    }
}
