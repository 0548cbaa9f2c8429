package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * One page of the font pager (list_item_edit_font): the text in the page's font and the selected mark; FontListAdapter binds it.
 */
public final class FontItemBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final AppCompatTextView label;
    public final LinearLayout selected;

    public FontItemBinding(ConstraintLayout root, AppCompatTextView label, LinearLayout selected) {
        this.root = root;
        this.label = label;
        this.selected = selected;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
