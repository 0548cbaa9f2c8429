package ui.dialog.category;

// An earlier form of a click lambda that the Kotlin dialog now has inline; nothing uses it,
// so it stays as a comment for reference.
/*

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

*/
/**
 * Click action for the dialog that only dismisses it.
 */
/*
public final class ViewClickAction extends Lambda implements Function1<View, Unit> {
    public final EditCategoryNameDialog host;

    @Override
    public Unit invoke(View it) {
        // Nothing is read from the binding, so any typed name is discarded.
        host.m0(false, false);
        return Unit.INSTANCE;
    }

    public ViewClickAction(EditCategoryNameDialog host) {
        super(1);
        this.host = host;
    }
}
*/
