package app.motivation.favorites;

import app.ui.m0_2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ListItemFavoritesBinding;
import app.displaydata.DisplayMotivation;

import cb.p_2;

import nb.l_2;

import ob.j_2;

import preferences.AppPrefs;

public final class FavoriteViewHolder extends RecyclerView.b0_2 {
    public final AppPrefs prefs;
    public final l_2<DisplayMotivation, p_2> onRemoveClick;
    public final ListItemFavoritesBinding binding;
    /**
     * Set by the adapter on every bind; the remove listener reads it at click time.
     */
    public DisplayMotivation displayMotivation;

    public FavoriteViewHolder(ListItemFavoritesBinding binding, AppPrefs prefs, l_2<? super DisplayMotivation, p_2> onRemoveClick) {
        super(binding.getRoot());
        j_2.e(prefs, "prefs");
        j_2.e(onRemoveClick, "onRemoveClick");
        this.binding = binding;
        this.prefs = prefs;
        this.onRemoveClick = (l_2<DisplayMotivation, p_2>) onRemoveClick;

        AppCompatImageView appCompatImageView =this.binding.btnRemoveFromFavorite;
        j_2.d(appCompatImageView, "binding.btnRemoveFromFavorite");
        // Created once per holder. It reads displayMotivation when clicked, so it stays correct
        // after the holder is rebound.
        class RemoveClickListener extends ob.l_2 implements l_2 {
            @Override
            public final Object v(Object o) {
                View view = (View) o;
                l_2<DisplayMotivation, p_2> onRemoveClick = FavoriteViewHolder.this.onRemoveClick;
                DisplayMotivation displayMotivation = FavoriteViewHolder.this.displayMotivation;
                // A click before any bind fails here rather than passing null to onRemoveClick.
                if (displayMotivation == null) {
                    j_2.l("displayMotivation");
                    throw null;
                }
                onRemoveClick.v(displayMotivation);
                return p_2.a;
            }

            public RemoveClickListener() {
                super(1);
            }
        }
        m0_2.g(appCompatImageView, new RemoveClickListener());
    }

}
