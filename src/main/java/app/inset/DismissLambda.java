package app.inset;

// An earlier form of a click lambda that the Kotlin dialog now has inline; nothing uses it,
// so it stays as a comment for reference.
/*

import cb.p_2;

import ob.l_2;

public final class DismissLambda extends l_2 implements nb.l_2 {
	public final EditMotivationTextDialog dialog;

	public DismissLambda(EditMotivationTextDialog editMotivationTextDialog) {
		super(1);
		this.dialog = editMotivationTextDialog;
	}

	@Override
	public final Object v(Object view) {
		// The view argument is ignored; every call makes the same m0(false, false) call.
		this.dialog.m0(false, false);
		return p_2.a;
	}
}
*/
