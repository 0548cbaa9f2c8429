/*
 * Attaches one throwable to another as suppressed. It uses the platform's Throwable.addSuppressed
 * when the detected Android SDK level allows it and otherwise defers to the SuppressionHelper
 * superclass. The SDK level is read once, by reflection, in a static initializer. The class
 * therefore also loads off Android, where the level is simply null.
 */
package app.util.throwable;

import app.util.suppress.SuppressionHelper;

import java.lang.reflect.Field;

import kotlin.jvm.internal.Intrinsics;

public class SuppressingThrowableStrategy extends SuppressionHelper {

    @Override
    public final void addSuppressed(Throwable cause, Throwable exception) {
        Intrinsics.checkNotNullParameter(cause, "cause");
        Intrinsics.checkNotNullParameter(exception, "exception");
        Integer sdkInt = AndroidVersion.SDK_INT;
        // An unknown SDK level is treated as one that supports addSuppressed.
        if (sdkInt == null || sdkInt >= 19) {
            // addSuppressed is available on Android from API 19, the threshold tested above.
            cause.addSuppressed(exception);
        } else {
            super.addSuppressed(cause, exception);
        }
    }

    public static final class AndroidVersion {
        public static final Integer SDK_INT;

        static {
            Integer value = null;
            try {
                // Reflection avoids a compile-time link to android.os.Build; on a plain JVM the
                // lookup throws and is caught below.
                Class<?> buildClass = Class.forName("android.os.Build$VERSION");
                Field sdkIntField = buildClass.getField("SDK_INT");
                Object sdkIntValue = sdkIntField.get(null);
                Integer sdkInt = (sdkIntValue instanceof Integer) ? (Integer) sdkIntValue : null;
                // A non-integer or non-positive value is treated as unknown and stored as null.
                if (sdkInt != null && sdkInt > 0) {
                    value = sdkInt;
                } else {
                    value = null;
                }
            } catch (Throwable ignored) {
                value = null;
            }
            SDK_INT = value;
        }
    }
}
