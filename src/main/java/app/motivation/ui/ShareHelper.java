/*
 * Renders a motivation into a screen-sized PNG and writes it to shared picture storage.
 * createShareBitmap inflates a share layout off-screen and sizes it to the system display. It then
 * applies the background and font themes and the localized text, and draws the view into a bitmap.
 * saveBitmap writes that bitmap through MediaStore on Android Q and later, or to a DCIM subfolder
 * on older versions. shareMotivation chains the two with a time-stamped file name and prints any
 * exception instead of passing it on.
 */
package app.motivation.ui;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.widget.TextViewCompat;

import com.kk.grow.motivation.R;
import com.kk.grow.motivation.ui.motivations.MotivationsActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import app.displaydata.DisplayMotivation;
import motivation.theme.MotivationBackgroundTheme;
import motivation.theme.MotivationFontTheme;
import ui.onboarding.select_gender.Gender;

public final class ShareHelper {

    public static final Bitmap createShareBitmap(
            MotivationsActivity activity,
            Gender gender,
            DisplayMotivation motivation,
            MotivationBackgroundTheme motivationBackgroundTheme,
            MotivationFontTheme motivationFontTheme
    ) {
        // With no parent the view is never attached to a window, so it must be measured and laid
        // out by hand before it can be drawn.
        View view = LayoutInflater.from(activity).inflate(R.layout.view_share_motivation, null, false);
        // EXACTLY specs force the full pixel size of the system display, not the size of the
        // activity's window.
        view.measure(
                View.MeasureSpec.makeMeasureSpec(Resources.getSystem().getDisplayMetrics().widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(Resources.getSystem().getDisplayMetrics().heightPixels, View.MeasureSpec.EXACTLY));
        // Without layout the children keep zero size and positions, and the drawn bitmap would
        // show none of them.
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());

        AppCompatImageView bgView = view.findViewById(R.id.bgView);
        AppCompatTextView textView = view.findViewById(R.id.tvMotivationText);

        // The background mode is stored as a 1-based value
        switch (ShareIndexTable.indexMap[motivationBackgroundTheme.mode - 1]) {
            // The index is mode - 1, so mode 1 uses colorRes as an image drawable, mode 2 as a
            // background color, and mode 3 the fixed background_color. A mode outside 1..3 throws
            // ArrayIndexOutOfBoundsException. Clearing the other of image and background means
            // only one of them paints.
            case 1:
                bgView.setBackground(null);
                bgView.setImageResource(motivationBackgroundTheme.colorRes);
                break;
            case 2:
                bgView.setImageDrawable(null);
                bgView.setBackgroundColor(activity.getColor(motivationBackgroundTheme.colorRes));
                break;
            case 3:
                bgView.setImageDrawable(null);
                bgView.setBackgroundColor(activity.getColor(R.color.background_color));
                break;
        }
        int textColor;
        Typeface typeface = ResourcesCompat.getFont(activity, motivationFontTheme.fontResId);

        // Both sizes are in pixels, as the COMPLEX_UNIT_PX argument below requires.
        int defaultTextSize = activity.getResources().getDimensionPixelSize(R.dimen.text_size_12);
        int minimumTextSize = activity.getResources().getDimensionPixelSize(R.dimen.text_size_1);
        if (textView != null) {
            textView.setTypeface(typeface);
        }
        // Arguments are minimum, maximum and step granularity, so the text shrinks from the
        // maximum in steps of minimumTextSize down to defaultTextSize to fit. The framework
        // rejects a maximum at or below the minimum. The Math.max keeps it above: with default 36
        // px, step 3 px and theme size 30, the maximum becomes 39.
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                textView,
                defaultTextSize,
                // A size at or below the 12 dimension (a large system font) is one step above it.
                Math.max(motivationFontTheme.textSize, defaultTextSize + minimumTextSize),
                minimumTextSize,
                TypedValue.COMPLEX_UNIT_PX
        );

        // Color type 1 takes the color from the background theme
        if (motivationFontTheme.textColorType == 1) {
            // Mode 3 is the fixed app background, so the text takes theme_text_main_color rather
            // than the background theme's defaultColor.
            if (motivationBackgroundTheme.mode == 3) {
                textColor = activity.getColor(R.color.theme_text_main_color);
            } else {
                textColor = motivationBackgroundTheme.defaultColor;
            }
        } else {
            // Any other color type uses the font theme's own color.
            textColor = motivationFontTheme.textColor;
        }

        if (textView != null) {
            textView.setTextColor(textColor);
        }
        textView.setText(motivation.getLocalizedText(activity, gender));

        // ARGB_8888 takes 4 bytes per pixel, so a 1080 × 2400 display gives a bitmap of about 10.4
        // MB.
        Bitmap returnedBitmap = Bitmap.createBitmap(
                view.getMeasuredWidth(),
                view.getMeasuredHeight(),
                Bitmap.Config.ARGB_8888
        );
        view.draw(new Canvas(returnedBitmap));
        return returnedBitmap;
    }

    public static final void saveBitmap(Context context, Bitmap bitmap, String filename) throws IOException {
        // The short app name becomes the subfolder under Pictures (Q and later) or DCIM (older).
        String appName = context.getString(R.string.app_name_short);
        OutputStream imageOutputStream;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentResolver resolver = context.getContentResolver();
            ContentValues contentValues = new ContentValues();
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, filename);
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/png");
            // RELATIVE_PATH is available only from Q, which is why older versions write a File
            // path instead.
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + File.separator + appName);

            Uri imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            // insert returns null when it fails. The stream then stays null, and the save fails
            // below with an IOException.
            imageOutputStream = imageUri != null ? resolver.openOutputStream(imageUri) : null;
        } else {
            // Writing to the public DCIM directory on these versions needs external-storage write
            // permission. Without it, opening the stream below throws.
            String imagesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).toString() + File.separator + appName;

            File file = new File(imagesDir);
            if (!file.exists()) {
                // The result of mkdir is ignored. If the folder cannot be made, the
                // FileOutputStream below throws FileNotFoundException, which is an IOException.
                file.mkdir();
            }
            // String.valueOf turns a null name into the file name "null".
            File image = new File(imagesDir, String.valueOf(filename));
            imageOutputStream = new FileOutputStream(image);
        }
        if (imageOutputStream == null) {
            throw new IOException("The image could not be stored: " + filename);
        }
        // The stream is closed also when writing fails.
        try {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, imageOutputStream);
            if (imageOutputStream != null) {
                imageOutputStream.flush();
            }
        } finally {
            if (imageOutputStream != null) {
                imageOutputStream.close();
            }
        }
    }

    /**
     * Maps the background mode to the cases in createShareBitmap. Slots left at 0 match no case,
     * so the background stays as inflated.
     */
    public static final class ShareIndexTable {
        public static final int[] indexMap = new int[3];

        static {
            // Slot i holds the case for mode i + 1, e.g. mode 2 reads indexMap[1] = 2.
            indexMap[0] = 1;
            indexMap[1] = 2;
            indexMap[2] = 3;
        }
    }

    public static final void shareMotivation(
            MotivationsActivity activity,
            Gender gender,
            DisplayMotivation displayMotivation,
            MotivationBackgroundTheme backgroundTheme,
            MotivationFontTheme fontTheme
    ) {
        // Any failure, from an IOException while saving to a bad background mode, is caught below.
        // Nothing is reported to the caller beyond the printed stack trace.
        try {
            Bitmap bitmap = createShareBitmap(
                    activity,
                    gender,
                    displayMotivation,
                    backgroundTheme,
                    fontTheme
            );
            if (bitmap == null) {
                return;
            }
            // The millisecond time stamp gives each save a new name, e.g. motivation_123456.png.
            saveBitmap(activity, bitmap, "motivation_" + System.currentTimeMillis() + ".png");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
