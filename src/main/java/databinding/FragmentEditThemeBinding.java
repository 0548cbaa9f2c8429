/*
 * Gives typed access to the views of fragment_edit_theme. inflate builds the layout without
 * attaching it and attaches it to the parent only when asked. It then passes the root to bind,
 * which finds each child by id and wraps them all in one binding. getRoot returns the
 * ConstraintLayout that bind was given.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.kk.grow.motivation.R;

/**
 * The theme editor (fragment_edit_theme): preview text over the background, and its buttons.
 */
public final class FragmentEditThemeBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final AppCompatImageView bgView;
    public final AppCompatTextView tvMotivationText;
    public final AppCompatImageView btnClose;
    public final AppCompatTextView btnEditFont;
    public final AppCompatTextView btnChangeBackground;
    public final AppCompatTextView btnSave;

    public FragmentEditThemeBinding(ConstraintLayout root, AppCompatImageView bgView, AppCompatTextView tvMotivationText, AppCompatImageView btnClose, AppCompatTextView btnEditFont, AppCompatTextView btnChangeBackground, AppCompatTextView btnSave) {
        this.root = root;
        this.bgView = bgView;
        this.tvMotivationText = tvMotivationText;
        this.btnClose = btnClose;
        this.btnEditFont = btnEditFont;
        this.btnChangeBackground = btnChangeBackground;
        this.btnSave = btnSave;
    }

    @Override
    public ConstraintLayout getRoot() {
        // Returns the same root view that bind received, not a copy.
        return root;
    }

    public static FragmentEditThemeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false returns the layout's own root rather than the parent.
        // bind needs that, since it casts the returned view to ConstraintLayout.
        View root = inflater.inflate(R.layout.fragment_edit_theme, parent, false);
        // parent must be non-null when attachToParent is true, or addView throws.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    /**
     * root must be a ConstraintLayout, or the cast at the end throws ClassCastException. A child
     * that is missing from the layout is stored as null, because findViewById returns null.
     */
    public static FragmentEditThemeBinding bind(View root) {
        AppCompatImageView bgView = root.findViewById(R.id.bgView);
        AppCompatTextView tvMotivationText = root.findViewById(R.id.tvMotivationText);
        AppCompatImageView btnClose = root.findViewById(R.id.btnClose);
        AppCompatTextView btnEditFont = root.findViewById(R.id.btnEditFont);
        AppCompatTextView btnChangeBackground = root.findViewById(R.id.btnChangeBackground);
        AppCompatTextView btnSave = root.findViewById(R.id.btnSave);
        // The constructor only stores the references. No view is copied or changed here.
        return new FragmentEditThemeBinding((ConstraintLayout) root, bgView, tvMotivationText, btnClose, btnEditFont, btnChangeBackground, btnSave);
    }
}
