/*
 * Holds typed references to the views of one row in the custom mix list. It has no inflate or bind
 * method, so the caller looks up each view and passes it to the constructor.
 */
package databinding;

import android.view.View;
import android.widget.RelativeLayout;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * One custom mix of the mixes list (list_item_custom_category); the adapter binds it by hand.
 */
public final class ListItemCustomCategoryBinding implements ViewBinding {
    public final RelativeLayout rootView;
    public final RelativeLayout main;
    public final AppCompatTextView tvCategoryDescription;
    public final AppCompatTextView tvCategoryId;
    public final AppCompatTextView tvCategoryName;
    public final View vBackground;

    public ListItemCustomCategoryBinding(RelativeLayout rootView, RelativeLayout main, AppCompatTextView tvCategoryDescription, AppCompatTextView tvCategoryId, AppCompatTextView tvCategoryName, View vBackground) {
        this.rootView = rootView;
        this.main = main;
        this.tvCategoryDescription = tvCategoryDescription;
        this.tvCategoryId = tvCategoryId;
        this.tvCategoryName = tvCategoryName;
        this.vBackground = vBackground;
    }

    /**
     * Returns rootView, not main. The two are kept as separate fields, even if a caller passes the
     * same layout for both.
     */
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
