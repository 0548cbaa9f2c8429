/*
 * Holds direct references to the share dialog's root layout and its copy and share buttons, so
 * callers can attach click handlers without looking the views up again. inflate() is the only way
 * shown to build it: it inflates the layout and resolves both buttons by id in one pass.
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
 * Binding of dialog_share_image (ShareImageDialog); getRoot() returns the root layout.
 */
public final class DialogShareImageBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final AppCompatTextView btnCopy;

    public final AppCompatTextView btnShare;

    public DialogShareImageBinding(LinearLayout rootView, AppCompatTextView btnCopy, AppCompatTextView btnShare) {
        this.rootView = rootView;
        this.btnCopy = btnCopy;
        this.btnShare = btnShare;
    }

    @Override
    public final LinearLayout getRoot() {
        return rootView;
    }

    public static DialogShareImageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The result is cast to LinearLayout, so the layout's top element must be one.
        // findViewById gives null for an id the layout lacks.
        View root = inflater.inflate(R.layout.dialog_share_image, parent, attachToParent);
        return new DialogShareImageBinding((LinearLayout) root, root.findViewById(R.id.btnCopy), root.findViewById(R.id.btnShare));
    }
}
