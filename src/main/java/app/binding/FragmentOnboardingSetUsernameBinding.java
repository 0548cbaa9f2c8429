/*
 * Gives the username page typed access to its name field, header, and Next and Skip buttons.
 * inflate builds fragment_onboarding_set_username, adds it to parent when attachToParent is true,
 * and resolves the four children by id into the constructor; getRoot returns the ConstraintLayout
 * root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.kk.grow.motivation.R;

/**
 * Binding of fragment_onboarding_set_username: the name field, its header, Next and Skip.
 */
public final class FragmentOnboardingSetUsernameBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final AppCompatTextView btnNextStep;

    public final AppCompatTextView btnSkip;

    /**
     * As an AppCompatEditText, its getText() gives an Editable rather than a String, so callers
     * convert it before storing or comparing the name.
     */
    public final AppCompatEditText etUserName;

    public final AppCompatTextView tvHeader;

    public FragmentOnboardingSetUsernameBinding(ConstraintLayout rootView, AppCompatTextView btnNextStep, AppCompatTextView btnSkip, AppCompatEditText etUserName, AppCompatTextView tvHeader) {
        this.rootView = rootView;
        this.btnNextStep = btnNextStep;
        this.btnSkip = btnSkip;
        this.etUserName = etUserName;
        this.tvHeader = tvHeader;
    }

    @Override
    public final ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentOnboardingSetUsernameBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_onboarding_set_username, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The lookups run after the optional addView, which does not affect them because they
        // search only the inflated subtree; a missing id leaves that field null.
        return new FragmentOnboardingSetUsernameBinding((ConstraintLayout) root,
                (AppCompatTextView) root.findViewById(R.id.btnNextStep),
                (AppCompatTextView) root.findViewById(R.id.btnSkip),
                (AppCompatEditText) root.findViewById(R.id.etUserName),
                (AppCompatTextView) root.findViewById(R.id.tvHeader));
    }
}
