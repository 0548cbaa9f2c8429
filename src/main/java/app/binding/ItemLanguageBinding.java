/*
 * Gives a list row typed access to its main container, title text and selection icon. Both inflate
 * overloads end in bind, which looks up the three children by id in the inflated FrameLayout; the
 * two-argument form fixes attachToParent to false.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import com.kk.grow.motivation.R;

/**
 * One row of the language (and app-theme) list (item_language): title and selection mark.
 */
public final class ItemLanguageBinding implements ViewBinding {
    public final FrameLayout root;
    public final RelativeLayout main;
    public final AppCompatTextView tvLanguage;
    public final AppCompatImageView ivSelection;

    public ItemLanguageBinding(FrameLayout root, RelativeLayout main, AppCompatTextView tvLanguage, AppCompatImageView ivSelection) {
        this.root = root;
        this.main = main;
        this.tvLanguage = tvLanguage;
        this.ivSelection = ivSelection;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    /** Inflated unattached: the list adds the row itself. */
    public static ItemLanguageBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    public static ItemLanguageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_language, parent, false);
        // With attachToParent true, parent must be non-null, since addView is called on it.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    /**
     * findViewById returns null for a missing id, so each field can be null; the root must be a
     * FrameLayout or the cast throws.
     */
    public static ItemLanguageBinding bind(View root) {
        RelativeLayout main = root.findViewById(R.id.main);
        AppCompatTextView tvLanguage = root.findViewById(R.id.tvLanguage);
        AppCompatImageView ivSelection = root.findViewById(R.id.ivSelection);
        return new ItemLanguageBinding((FrameLayout) root, main, tvLanguage, ivSelection);
    }
}
