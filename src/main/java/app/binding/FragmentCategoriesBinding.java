/*
 * Inflates fragment_categories and keeps its views in final fields. inflate always inflates
 * without attaching and adds the view to the parent itself only when asked; bind then finds the
 * six child views by id and casts the root to ConstraintLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.kk.grow.motivation.R;

/**
 * The categories screen (fragment_categories).
 */
public final class FragmentCategoriesBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final AppCompatImageView btnClose;
    public final RelativeLayout btnOwnMix;
    public final AppCompatTextView tvOwnMix;
    public final RelativeLayout btnGoPremium;
    public final View bgPremiumButton;
    public final RecyclerView rvCategories;

    public FragmentCategoriesBinding(ConstraintLayout root, AppCompatImageView btnClose, RelativeLayout btnOwnMix, AppCompatTextView tvOwnMix, RelativeLayout btnGoPremium, View bgPremiumButton, RecyclerView rvCategories) {
        this.root = root;
        this.btnClose = btnClose;
        this.btnOwnMix = btnOwnMix;
        this.tvOwnMix = tvOwnMix;
        this.btnGoPremium = btnGoPremium;
        this.bgPremiumButton = bgPremiumButton;
        this.rvCategories = rvCategories;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Inflating with attach set to false makes the inflater return the screen's own root, not the
     * parent, which bind needs. With attachToParent true, the root is added by hand, and a null
     * parent then throws a NullPointerException.
     */
    public static FragmentCategoriesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_categories, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * A missing id leaves its field null, since nothing checks the findViewById results; a root
     * that is not a ConstraintLayout makes the cast throw a ClassCastException.
     */
    public static FragmentCategoriesBinding bind(View root) {
        AppCompatImageView btnClose = root.findViewById(R.id.btnClose);
        RelativeLayout btnOwnMix = root.findViewById(R.id.btnOwnMix);
        AppCompatTextView tvOwnMix = root.findViewById(R.id.tvOwnMix);
        RelativeLayout btnGoPremium = root.findViewById(R.id.btnGoPremium);
        View bgPremiumButton = root.findViewById(R.id.bgPremiumButton);
        RecyclerView rvCategories = root.findViewById(R.id.rvCategories);
        return new FragmentCategoriesBinding((ConstraintLayout) root, btnClose, btnOwnMix, tvOwnMix, btnGoPremium, bgPremiumButton, rvCategories);
    }
}
