package ui.dialog.category;

// An earlier form of a click lambda that the Kotlin dialog now has inline; nothing uses it,
// so it stays as a comment for reference.
/*

import app.ui.g0_2;

import android.text.Editable;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import app.binding.EditCategoryNameBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.Objects;

import yb.j_2;

*/
/**
 * Click action for the dialog: renames the category at the given index when the
 * entered name is not blank, then dismisses the dialog.
 */
/*
public final class SaveNameAction extends Lambda implements Function1<View, Unit> {
    public final EditCategoryNameDialog host;
    public final int index;

    @Override
    public Unit invoke(View it) {
        EditCategoryNameBinding binding = host.binding;
        String name = null;
        // The name stays null if the binding, field or text is missing.
        if (null != binding) {
            AppCompatEditText editText = (AppCompatEditText) binding.nameEdit;
            if (null != editText) {
                Editable text = editText.getText();
                if (null != text) {
                    name = text.toString();
                }
            }
        }
        boolean flag = name != null;
        // A null name or one rejected by this check leaves the dialog open without renaming
        // anything.
        if (flag && !j_2.Z(name)) {
            EditorViewModel model = (EditorViewModel) host.viewModel.getValue();
            Objects.requireNonNull(model);
            Intrinsics.checkNotNullParameter(name, "name");
            // The index and name captured when the action was built are passed into the rename
            // block.
            c.d_2.X(model, g0_2.b, new RenameCategoryBlock(model, index, name, null), 2);
            // The dialog is dismissed only after the rename has been handed off.
            host.m0(false, false);
        }
        return Unit.INSTANCE;
    }

    public SaveNameAction(EditCategoryNameDialog host, int index) {
        super(1);
        this.host = host;
        this.index = index;
    }
}
*/
