/*
 * View binding of the exact-alarm dialog layout: inflate builds dialog_exact_alarm_disabled, adds
 * it to parent when asked, and returns a binding holding the LinearLayout root and its two text
 * buttons. The lookups happen inside inflate; there is no bind for a view inflated elsewhere.
 */
package com.kk.grow.motivation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import com.kk.grow.motivation.R;

/**
 * Binding of dialog_exact_alarm_disabled: the settings and continue buttons.
 */
public final class DialogExactAlarmDisabledBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final AppCompatTextView btnContinue;

    public final AppCompatTextView btnSettings;

    public DialogExactAlarmDisabledBinding(LinearLayout rootView, AppCompatTextView btnContinue,
            AppCompatTextView btnSettings) {
        this.rootView = rootView;
        this.btnContinue = btnContinue;
        this.btnSettings = btnSettings;
    }

    @Override
    public final LinearLayout getRoot() {
        return rootView;
    }

    public static DialogExactAlarmDisabledBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the result is the layout's own root, which the LinearLayout cast
        // below needs; parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_exact_alarm_disabled, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The casts match the constructor's exact parameter types; a view of another class throws,
        // while a null from a missing id passes the cast and ends up in the field.
        return new DialogExactAlarmDisabledBinding((LinearLayout) root,
                (AppCompatTextView) root.findViewById(R.id.btnContinue),
                (AppCompatTextView) root.findViewById(R.id.btnSettings));
    }
}
