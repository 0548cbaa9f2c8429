package app.insets;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import app.ui.base.BaseActivity;

/**
 * Window-insets listener that BaseActivity puts on the content view (kind 8): it hands the top
 * system-bar inset to the activity's setupContent and consumes nothing.
 */
public final class InsetsListener implements OnApplyWindowInsetsListener {
    public final Object owner;
    public final int kind;

    public InsetsListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        ((BaseActivity<?, ?>) this.owner).setupContent(insets.getInsets(WindowInsetsCompat.Type.systemBars()).top);
        return insets;
    }
}
