/*
 * View binding of the add-motivation dialog: bind takes an already inflated
 * dialog_add_new_motivation root and finds its close image, create button and text field by id.
 * Unlike the other shown dialog bindings it has no inflate, so the caller has to inflate the
 * layout and pass its root.
 */
package com.kk.grow.motivation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.kk.grow.motivation.R;

/**
 * The add-motivation dialog (dialog_add_new_motivation).
 */
public final class DialogAddNewMotivationBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final AppCompatImageView btnClose;
    public final AppCompatTextView btnCreate;
    public final AppCompatEditText etMotivationText;

    public DialogAddNewMotivationBinding(ConstraintLayout rootView, AppCompatImageView btnClose, AppCompatTextView btnCreate, AppCompatEditText etMotivationText) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.btnCreate = btnCreate;
        this.etMotivationText = etMotivationText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * root must be the layout's own root, a ConstraintLayout; findViewById searches root and its
     * descendants, and a missing id leaves that field null.
     */
    public static DialogAddNewMotivationBinding bind(View root) {
        AppCompatImageView btnClose = root.findViewById(R.id.btnClose);
        AppCompatTextView btnCreate = root.findViewById(R.id.btnCreate);
        AppCompatEditText etMotivationText = root.findViewById(R.id.etMotivationText);
        return new DialogAddNewMotivationBinding((ConstraintLayout) root, btnClose, btnCreate, etMotivationText);
    }
}
