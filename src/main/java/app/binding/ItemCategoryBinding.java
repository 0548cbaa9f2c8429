/*
 * Holds typed references to one row of the mix editor: the add-to-mix icon, an edit button, the
 * main container, name and description texts, and a background view. It has no inflate or bind, so
 * whoever builds the row must find the views and pass them to the constructor; getRoot returns
 * rootView.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * One category in the custom-mix editor (list_item_edit_category); the adapter binds it by hand.
 */
public final class ItemCategoryBinding implements ViewBinding {
    public final RelativeLayout rootView;
    public final AppCompatImageView btnAddToMix;
    public final RelativeLayout btnEdit;
    public final RelativeLayout main;
    public final AppCompatTextView tvCategoryDescription;
    public final AppCompatTextView tvCategoryName;
    public final View vBackground;

    /**
     * Fields are stored as passed, with no checks, so a null argument stays null.
     */
    public ItemCategoryBinding(RelativeLayout rootView, AppCompatImageView btnAddToMix, RelativeLayout btnEdit, RelativeLayout main, AppCompatTextView tvCategoryDescription, AppCompatTextView tvCategoryName, View vBackground) {
        this.rootView = rootView;
        this.btnAddToMix = btnAddToMix;
        this.btnEdit = btnEdit;
        this.main = main;
        this.tvCategoryDescription = tvCategoryDescription;
        this.tvCategoryName = tvCategoryName;
        this.vBackground = vBackground;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
