/*
 * Closes the dialog of the given PremiumOffersNotLoadedDialog when invoked, ignoring the view it
 * receives.
 */
package app.insets;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/* Dismisses the owner's dialog when invoked. */
public final class DismissDialogAction extends Lambda<Unit> implements Function1<View, Unit> {

    public final PremiumOffersNotLoadedDialog owner;

    public DismissDialogAction(PremiumOffersNotLoadedDialog owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public final Unit invoke(View view) {
        // Does nothing when the owner has no dialog at that moment.
        if (owner.getDialog() != null) {
            owner.getDialog().dismiss();
        }
        return Unit.INSTANCE;
    }
}
