package app.insets;

import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsAnimation;

import java.util.List;

/* Pads the given view with the keyboard's bottom inset while an IME
 * animation is running.
 */
public final class InsetsPaddingCallback extends WindowInsetsAnimation.Callback {

    public final PremiumOffersNotLoadedDialog host;
    public final View paddingTarget;

    public InsetsPaddingCallback(PremiumOffersNotLoadedDialog host, View paddingTarget) {
        // DISPATCH_MODE_STOP keeps this callback from being dispatched on to the target's child
        // views.
        super(DISPATCH_MODE_STOP);

        this.host = host;
        this.paddingTarget = paddingTarget;
    }

    @Override
    public final WindowInsets onProgress(
            WindowInsets insets,
            List<WindowInsetsAnimation> runningAnimations
    ) {
        WindowInsetsAnimation imeAnimation = null;
        for (WindowInsetsAnimation animation : runningAnimations) {
            if ((animation.getTypeMask() & WindowInsets.Type.ime()) != 0) {
                imeAnimation = animation;
                break;
            }
        }

        // Only IME animations change the padding. Any other running animation passes its insets
        // through unchanged.
        if (imeAnimation == null) {
            return insets;
        }

        // Store the IME bottom inset and apply the padding to the target view
        host.insetBottom = insets.getInsets(WindowInsets.Type.ime()).bottom;
        if (paddingTarget != null) {
            // Left and right padding are kept. The top is re-applied from host.insetTop so this
            // call does not reset it.
            paddingTarget.setPadding(paddingTarget.getPaddingLeft(), host.insetTop, paddingTarget.getPaddingRight(), host.insetBottom);
        }

        return insets;
    }
}
