package app.inset;

// An earlier form of a click lambda that the Kotlin dialog now has inline; nothing uses it,
// so it stays as a comment for reference.
/*

import app.ui.g0_2;

import android.text.Editable;

import androidx.appcompat.widget.AppCompatEditText;

import app.binding.EditMotivationTextBinding;

import app.locale.d_2;

import cb.p_2;

import java.util.Objects;

import ob.l_2;

import yb.j_2;

public final class SaveNameLambda extends l_2 implements nb.l_2 {
	public final EditMotivationTextDialog dialog;
	public final int fontId;

	public SaveNameLambda(EditMotivationTextDialog editMotivationTextDialog, int i) {
		super(1);
		this.dialog = editMotivationTextDialog;
		this.fontId = i;
	}

	@Override
	public final Object v(Object view) {
		AppCompatEditText appCompatEditText;
		Editable text;
		EditMotivationTextBinding editMotivationTextBinding = this.dialog.binding;
		String name = null;
		// A missing binding, edit field or text leaves name null, which takes the same path as
		// blank input.
		if (editMotivationTextBinding != null && (appCompatEditText = (AppCompatEditText) editMotivationTextBinding.editText) != null && (text = appCompatEditText.getText()) != null) {
			name = text.toString();
		}
		boolean isBlank = false;
		// When name is null or j_2.Z(name) is true, nothing is handed on and m0 is not called.
		if (name == null || j_2.Z(name)) {
			isBlank = true;
		}
		if (!isBlank) {
			NameEditViewModel nameEditViewModel = (NameEditViewModel) this.dialog.viewModel.getValue();
			int i = this.fontId;
			Objects.requireNonNull(nameEditViewModel);
			ob.j_2.e(name, "name");
			// The fontId given at construction goes along with the name.
			d_2.X(nameEditViewModel, g0_2.b, new ChangeMotivationTextContinuation(nameEditViewModel, i, name, null), 2);
			// m0 runs only after a non-blank name has been handed to X.
			this.dialog.m0(false, false);
		}
		return p_2.a;
	}
}
*/
