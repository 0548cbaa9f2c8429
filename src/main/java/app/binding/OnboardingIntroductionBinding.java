/*
 * Gives the introduction page typed access to its phrases RecyclerView, a lone phrase text, a
 * tvMaxPhrase text and Next. inflate builds fragment_onboarding_introduction, adds it to parent
 * only when attachToParent is true, and looks up the four children by id for the constructor;
 * getRoot returns the FrameLayout held in layout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.kk.grow.motivation.R;

/**
 * Binding of fragment_onboarding_introduction: the phrases list, the longest phrase (for sizing),
 * the single phrase view and Next. The fragment names it FragmentOnboardingIntroductionBinding.
 */
public final class OnboardingIntroductionBinding implements ViewBinding {
    public final FrameLayout layout;

    public final AppCompatTextView btnNextStep;

    public final AppCompatTextView phrase;

    public final RecyclerView rvOnboarding;

    public final AppCompatTextView tvMaxPhrase;

    public OnboardingIntroductionBinding(FrameLayout layout, AppCompatTextView btnNextStep,
            AppCompatTextView phrase, RecyclerView rvOnboarding, AppCompatTextView tvMaxPhrase) {
        this.layout = layout;
        this.btnNextStep = btnNextStep;
        this.phrase = phrase;
        this.rvOnboarding = rvOnboarding;
        this.tvMaxPhrase = tvMaxPhrase;
    }

    @Override
    public final FrameLayout getRoot() {
        return layout;
    }

    /**
     * parent must be non-null if attachToParent is true, since addView is called on it; with false
     * it only supplies layout params.
     */
    public static OnboardingIntroductionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_onboarding_introduction, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Each cast throws ClassCastException if the view under that id has another type, while an
        // absent id gives null instead.
        return new OnboardingIntroductionBinding((FrameLayout) root,
                (AppCompatTextView) root.findViewById(R.id.btnNextStep),
                (AppCompatTextView) root.findViewById(R.id.phrase),
                (RecyclerView) root.findViewById(R.id.rvOnboarding),
                (AppCompatTextView) root.findViewById(R.id.tvMaxPhrase));
    }
}
