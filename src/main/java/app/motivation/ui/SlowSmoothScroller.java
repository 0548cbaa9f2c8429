/*
 * LinearSmoothScroller that scrolls more slowly by taking 100/densityDpi ms per pixel. At 480 dpi
 * this is about 0.21 ms, four times the base 25/densityDpi.
 */
package app.motivation.ui;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearSmoothScroller;

public final class SlowSmoothScroller extends LinearSmoothScroller {

    public SlowSmoothScroller(Context context) {
        super(context);
    }

    @Override
    public final PointF computeScrollVectorForPosition(int position) {
        return super.computeScrollVectorForPosition(position);
    }

    @Override
    public final float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        return 100f / displayMetrics.densityDpi;
    }
}
