/*
 * View binding of the font-colour dialog: inflate builds dialog_select_font_color, attaches it to
 * parent only when asked, and bind finds the colour list, the close image and the two text buttons
 * under the root. This binding sets no adapter or layout manager on rvColors; it only hands the
 * views to its user.
 */
package com.kk.grow.motivation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.kk.grow.motivation.R;

/**
 * The font-colour dialog (dialog_select_font_color): palette, Close, Default and Save.
 */
public final class DialogSelectFontColorBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final RecyclerView rvColors;
    public final AppCompatImageView btnClose;
    public final AppCompatTextView btnDefault;
    public final AppCompatTextView btnSave;

    public DialogSelectFontColorBinding(ConstraintLayout root, RecyclerView rvColors, AppCompatImageView btnClose, AppCompatTextView btnDefault, AppCompatTextView btnSave) {
        this.root = root;
        this.rvColors = rvColors;
        this.btnClose = btnClose;
        this.btnDefault = btnDefault;
        this.btnSave = btnSave;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static DialogSelectFontColorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_select_font_color, parent, false);
        // addView is called on parent here, so attachToParent true requires a non-null parent;
        // with false, parent is only passed to the inflater.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static DialogSelectFontColorBinding bind(View root) {
        // Each lookup searches the root and its descendants; an id missing from the layout leaves
        // its field null.
        RecyclerView rvColors = root.findViewById(R.id.rvColors);
        AppCompatImageView btnClose = root.findViewById(R.id.btnClose);
        AppCompatTextView btnDefault = root.findViewById(R.id.btnDefault);
        AppCompatTextView btnSave = root.findViewById(R.id.btnSave);
        // The root must be a ConstraintLayout, otherwise the cast throws ClassCastException.
        return new DialogSelectFontColorBinding((ConstraintLayout) root, rvColors, btnClose, btnDefault, btnSave);
    }
}
