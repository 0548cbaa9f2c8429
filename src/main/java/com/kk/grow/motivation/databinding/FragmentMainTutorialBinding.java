/*
 * Binds the tutorial host layout: a FrameLayout root, in which the step views sit, and its single
 * next button. inflate() inflates detached, adds the root to parent only when asked, and resolves
 * the button by id.
 */
package com.kk.grow.motivation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import com.kk.grow.motivation.R;

/**
 * Binding of fragment_main_tutorial: the steps' container and the skip button.
 */
public final class FragmentMainTutorialBinding implements ViewBinding {
    public final FrameLayout rootView;

    public final AppCompatTextView btnNext;

    public FragmentMainTutorialBinding(FrameLayout rootView, AppCompatTextView btnNext) {
        this.rootView = rootView;
        this.btnNext = btnNext;
    }

    @Override
    public final FrameLayout getRoot() {
        return rootView;
    }

    public static FragmentMainTutorialBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent false, the returned view is the inflated FrameLayout and not parent,
        // which the cast below needs.
        View root = inflater.inflate(R.layout.fragment_main_tutorial, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // A missing btnNext id leaves the field null; a view of another type under that id throws
        // ClassCastException.
        return new FragmentMainTutorialBinding((FrameLayout) root,
                (AppCompatTextView) root.findViewById(R.id.btnNext));
    }
}
