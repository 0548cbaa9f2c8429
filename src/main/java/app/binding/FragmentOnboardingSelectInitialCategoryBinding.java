/*
 * Gives the initial-category page typed access to its nine category tiles, Next button, header and
 * a sizing view. inflate creates the fragment_onboarding_select_initial_category tree and attaches
 * it to parent only when asked. It then fetches each view by id, in the constructor's argument
 * order, and getRoot returns the root ConstraintLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.kk.grow.motivation.R;

/**
 * Binding of fragment_onboarding_select_initial_category: nine category tiles (each holds a
 * background image, its label and a star), Next, the header and scaleView, whose width is the
 * size of an unselected tile.
 */
public final class FragmentOnboardingSelectInitialCategoryBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    /**
     * The nine tiles are separate fields rather than an array, so code that walks them must name
     * btn1 to btn9 one by one; adding a tile means a new field, a constructor parameter and a
     * lookup.
     */
    public final RelativeLayout btn1;

    public final RelativeLayout btn2;

    public final RelativeLayout btn3;

    public final RelativeLayout btn4;

    public final RelativeLayout btn5;

    public final RelativeLayout btn6;

    public final RelativeLayout btn7;

    public final RelativeLayout btn8;

    public final RelativeLayout btn9;

    public final AppCompatTextView btnNextStep;

    public final View scaleView;

    public final AppCompatTextView tvHeader;

    public FragmentOnboardingSelectInitialCategoryBinding(ConstraintLayout rootView, RelativeLayout btn1, RelativeLayout btn2, RelativeLayout btn3, RelativeLayout btn4, RelativeLayout btn5, RelativeLayout btn6, RelativeLayout btn7, RelativeLayout btn8, RelativeLayout btn9, AppCompatTextView btnNextStep, View scaleView, AppCompatTextView tvHeader) {
        this.rootView = rootView;
        this.btn1 = btn1;
        this.btn2 = btn2;
        this.btn3 = btn3;
        this.btn4 = btn4;
        this.btn5 = btn5;
        this.btn6 = btn6;
        this.btn7 = btn7;
        this.btn8 = btn8;
        this.btn9 = btn9;
        this.btnNextStep = btnNextStep;
        this.scaleView = scaleView;
        this.tvHeader = tvHeader;
    }

    @Override
    public final ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentOnboardingSelectInitialCategoryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is given only for its layout params; false stops the inflater from attaching,
        // so the branch below decides whether the view is added.
        View root = inflater.inflate(R.layout.fragment_onboarding_select_initial_category, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Arguments must follow the constructor's parameter order: swapping two RelativeLayout
        // lookups would still compile but would wire the wrong tiles. Any id absent from the
        // layout gives null for that field.
        return new FragmentOnboardingSelectInitialCategoryBinding((ConstraintLayout) root,
                (RelativeLayout) root.findViewById(R.id.btn1),
                (RelativeLayout) root.findViewById(R.id.btn2),
                (RelativeLayout) root.findViewById(R.id.btn3),
                (RelativeLayout) root.findViewById(R.id.btn4),
                (RelativeLayout) root.findViewById(R.id.btn5),
                (RelativeLayout) root.findViewById(R.id.btn6),
                (RelativeLayout) root.findViewById(R.id.btn7),
                (RelativeLayout) root.findViewById(R.id.btn8),
                (RelativeLayout) root.findViewById(R.id.btn9),
                (AppCompatTextView) root.findViewById(R.id.btnNextStep),
                (View) root.findViewById(R.id.scaleView),
                (AppCompatTextView) root.findViewById(R.id.tvHeader));
    }
}
