package app.motivation.ui;

import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Every method ignores its arguments. a always returns true, and b and c do nothing.
 */
public final class NoOpTouchListener implements RecyclerView.q_2 {

    @Override
    public final boolean a(RecyclerView rv, MotionEvent e) {
        return true;
    }

    @Override
    public final void b(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public final void c() {}
}
