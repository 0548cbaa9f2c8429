/*
 * Wraps the category header row, a FrameLayout holding one title text, built either by inflate or
 * by bind from an existing view; getRoot returns the row.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import com.kk.grow.motivation.R;

/**
 * Header row of the category lists (list_item_category_header).
 */
public final class ItemBinding implements ViewBinding {
    public final FrameLayout root;
    public final AppCompatTextView title;

    public ItemBinding(FrameLayout root, AppCompatTextView title) {
        this.root = root;
        this.title = title;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    /** Inflated unattached: the caller (a list) adds the row itself. */
    public static ItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return bind(inflater.inflate(R.layout.list_item_category_header, parent, false));
    }

    /**
     * title is null if the row lacks that id, and the cast needs a FrameLayout root, so bind
     * throws for any other root type.
     */
    public static ItemBinding bind(View root) {
        AppCompatTextView title = root.findViewById(R.id.title);
        return new ItemBinding((FrameLayout) root, title);
    }
}
