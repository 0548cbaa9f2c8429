/*
 * Inflates fragment_edit_font and keeps the font screen's views in final fields. inflate always
 * inflates without attaching and adds the view to the parent only when asked; bind then finds the
 * seven child views by id and casts the root to ConstraintLayout. The font list is a ViewPager2,
 * so its pages come from a RecyclerView adapter set on the pager.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.kk.grow.motivation.R;

/**
 * The font picker (fragment_edit_font): pager of fonts, page indicator, background preview and buttons.
 */
public final class FragmentEditFontBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final AppCompatImageView bgView;
    public final AppCompatImageView btnClose;
    public final AppCompatTextView btnChangeFontColor;
    public final AppCompatTextView btnChangeFontSize;
    public final AppCompatTextView btnSave;
    /**
     * A ViewPager2, not a RecyclerView, though it is found under the id rvFonts.
     */
    public final ViewPager2 rvFonts;
    public final AppCompatTextView tvCurrentPage;

    public FragmentEditFontBinding(ConstraintLayout root, AppCompatImageView bgView, AppCompatImageView btnClose, AppCompatTextView btnChangeFontColor, AppCompatTextView btnChangeFontSize, AppCompatTextView btnSave, ViewPager2 rvFonts, AppCompatTextView tvCurrentPage) {
        this.root = root;
        this.bgView = bgView;
        this.btnClose = btnClose;
        this.btnChangeFontColor = btnChangeFontColor;
        this.btnChangeFontSize = btnChangeFontSize;
        this.btnSave = btnSave;
        this.rvFonts = rvFonts;
        this.tvCurrentPage = tvCurrentPage;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Attach is false at inflation so that the returned view is the screen's root and not the
     * parent. The root is added to parent only when attachToParent is true, and a null parent then
     * throws a NullPointerException.
     */
    public static FragmentEditFontBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_edit_font, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    /**
     * Nothing checks the lookups, so an id missing from the layout leaves its field null; a root
     * of any other type than ConstraintLayout makes the cast throw a ClassCastException.
     */
    public static FragmentEditFontBinding bind(View root) {
        AppCompatImageView bgView = root.findViewById(R.id.bgView);
        AppCompatImageView btnClose = root.findViewById(R.id.btnClose);
        AppCompatTextView btnChangeFontColor = root.findViewById(R.id.btnChangeFontColor);
        AppCompatTextView btnChangeFontSize = root.findViewById(R.id.btnChangeFontSize);
        AppCompatTextView btnSave = root.findViewById(R.id.btnSave);
        ViewPager2 rvFonts = root.findViewById(R.id.rvFonts);
        AppCompatTextView tvCurrentPage = root.findViewById(R.id.tvCurrentPage);
        return new FragmentEditFontBinding((ConstraintLayout) root, bgView, btnClose, btnChangeFontColor, btnChangeFontSize, btnSave, rvFonts, tvCurrentPage);
    }
}
