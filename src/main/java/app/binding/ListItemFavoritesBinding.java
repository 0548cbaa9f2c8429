package app.binding;

import android.widget.RelativeLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * One favourite motivation (list_item_favorires); the adapter binds it by hand. The root is also
 * the row "main".
 */
public final class ListItemFavoritesBinding implements ViewBinding {
    public final RelativeLayout root;
    public final AppCompatImageView btnRemoveFromFavorite;
    public final RelativeLayout main;
    public final AppCompatTextView tvMotivationText;

    /** {@code variant} is unused: callers pass 0 for this one row layout. */
    public ListItemFavoritesBinding(RelativeLayout root, AppCompatImageView btnRemoveFromFavorite, RelativeLayout main,
            AppCompatTextView tvMotivationText, int variant) {
        this.root = root;
        this.btnRemoveFromFavorite = btnRemoveFromFavorite;
        this.main = main;
        this.tvMotivationText = tvMotivationText;
    }

    @Override
    public RelativeLayout getRoot() {
        return root;
    }
}
