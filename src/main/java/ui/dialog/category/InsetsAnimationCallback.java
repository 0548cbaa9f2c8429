package ui.dialog.category;

// An earlier form of the keyboard callback that EditCategoryNameDialog now has inline (it reads
// the dialog's private insets); nothing uses it, so it stays as a comment for reference.
/*

import android.graphics.Insets;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsAnimation;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

*/
/**
 * Callback for [EditCategoryNameDialog] that pads the view to follow the IME while it animates.
 */
/*
public final class InsetsAnimationCallback extends WindowInsetsAnimation.Callback {
    public final View view;
    public final EditCategoryNameDialog host;

    @Override
    public WindowInsets onProgress(
            WindowInsets insets, List<WindowInsetsAnimation> runningAnimations) {
        Intrinsics.checkNotNullParameter(insets, "insets");
        Intrinsics.checkNotNullParameter(runningAnimations, "runningAnimations");
        WindowInsetsAnimation animation = null;
        for (WindowInsetsAnimation a : runningAnimations) {
            // Only IME animations move the view. Other inset animations leave the padding and the
            // insets unchanged.
            if ((a.getTypeMask() & WindowInsets.Type.ime()) != 0) {
                animation = a;
                break;
            }
        }
        if (animation == null) {
            return insets;
        }
        // an IME animation is running
        Insets keyboard = insets.getInsets(WindowInsets.Type.ime());
        // The host keeps the keyboard height even when the view is null.
        host.insetBottom = keyboard.bottom;
        View view = this.view;
        if (null != view) {
            EditCategoryNameDialog dialog = host;
            // The top padding is taken from the host, so only the bottom follows the keyboard.
            view.setPadding(
                    view.getPaddingLeft(),
                    dialog.insetTop,
                    view.getPaddingRight(),
                    dialog.insetBottom
            );
        }

        return insets;
    }

    public InsetsAnimationCallback(EditCategoryNameDialog host, View view) {
        // Mode 0 stops dispatch, so child views do not receive these animation callbacks.
        super(0);
        this.host = host;
        this.view = view;
    }
}
*/
