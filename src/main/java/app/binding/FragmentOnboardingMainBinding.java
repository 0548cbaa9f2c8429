/*
 * Wraps the onboarding layout's FrameLayout root and its ViewPager2, both built in one pass by
 * inflate, which inflates fragment_onboarding_main, optionally attaches it and looks the pager up
 * by id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.kk.grow.motivation.R;

/**
 * Binding of fragment_onboarding_main: the pager of the onboarding pages.
 */
public final class FragmentOnboardingMainBinding implements ViewBinding {
    public final FrameLayout rootView;

    public final ViewPager2 pager;

    public FragmentOnboardingMainBinding(FrameLayout rootView, ViewPager2 pager) {
        this.rootView = rootView;
        this.pager = pager;
    }

    @Override
    public final FrameLayout getRoot() {
        return rootView;
    }

    public static FragmentOnboardingMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_onboarding_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The pager field is null if the layout has no view with the id pager, and the root cast
        // needs a FrameLayout at the top of the layout.
        return new FragmentOnboardingMainBinding((FrameLayout) root,
                (ViewPager2) root.findViewById(R.id.pager));
    }
}
