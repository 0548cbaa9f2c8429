/*
 * Wraps one page of the motivation pager: its text plus the favourite and share icons. inflate
 * creates item_motivation and resolves the three children by id for the constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.kk.grow.motivation.R;

/**
 * Binding of item_motivation, one page of the motivation pager; getRoot() returns the root.
 */
public final class MotivationItemBinding implements ViewBinding {
    public final FrameLayout root;

    public final AppCompatTextView tvMotivationText;

    public final AppCompatImageView btnFavorites;

    public final AppCompatImageView btnShare;

    public MotivationItemBinding(FrameLayout root, AppCompatTextView tvMotivationText, AppCompatImageView btnFavorites, AppCompatImageView btnShare) {
        this.root = root;
        this.tvMotivationText = tvMotivationText;
        this.btnFavorites = btnFavorites;
        this.btnShare = btnShare;
    }

    /**
     * Declared to return View, so callers that need the FrameLayout type use the root field
     * instead of getRoot.
     */
    @Override
    public final View getRoot() {
        return root;
    }

    public static MotivationItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The attach flag goes straight to the inflater, which attaches the new view itself when
        // the flag is true; in that case LayoutInflater returns parent, so the cast and lookups
        // below run on parent.
        View root = inflater.inflate(R.layout.item_motivation, parent, attachToParent);
        // No casts on the children: each findViewById result takes the type of the constructor
        // parameter it fills, and a missing id yields null.
        return new MotivationItemBinding((FrameLayout) root, root.findViewById(R.id.tvMotivationText), root.findViewById(R.id.btnFavorites), root.findViewById(R.id.btnShare));
    }
}
