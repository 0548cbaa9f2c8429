package app.motivation.ui;

import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Every method ignores its arguments. Interception always returns true; the others do nothing.
 */
public final class NoOpTouchListener implements RecyclerView.OnItemTouchListener {

    @Override
    public final boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        return true;
    }

    @Override
    public final void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public final void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {}
}
