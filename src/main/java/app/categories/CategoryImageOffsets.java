package app.categories;

import utils.KotlinUtilsKt;

/**
 * Pixel values of 0, -10, -20, -30 and -40 dp, each converted once when the class loads.
 */
public final class CategoryImageOffsets {
    public static final int offset0;
    public static final int offset1;
    public static final int offset2;
    public static final int offset3;
    public static final int offset4;

    static {
        offset0 = KotlinUtilsKt.dpToPx(0);
        offset1 = KotlinUtilsKt.dpToPx(-10);
        offset2 = KotlinUtilsKt.dpToPx(-20);
        offset3 = KotlinUtilsKt.dpToPx(-30);
        offset4 = KotlinUtilsKt.dpToPx(-40);
    }
}
