/*
 * Holds one favourites list row and forwards taps on its remove button to a callback, passing the
 * motivation currently shown. FavoritesAdapter creates it with the row binding, the shared
 * AppPrefs and the callback, then sets displayMotivation and the row text on each bind. The click
 * listener reads displayMotivation at tap time, so the holder must be bound before its button
 * works.
 */
package app.motivation.favorites;

// An older set of imports, kept commented out; the imports in use follow.
/*
import app.ui.m0_2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ListItemFavoritesBinding;
import app.displaydata.DisplayMotivation;

import cb.p_2;

import nb.l_2;

import ob.j_2;
*/
import android.view.View;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import app.binding.ListItemFavoritesBinding;
import app.displaydata.DisplayMotivation;
import app.ui.ViewUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import preferences.AppPrefs;

public final class FavoriteViewHolder extends RecyclerView.ViewHolder {
    /**
     * FavoritesAdapter.onBindViewHolder reads this to pick the text for the user's gender.
     */
    public final AppPrefs prefs;
    public final Function1<DisplayMotivation, Unit> onRemoveClick;
    public final ListItemFavoritesBinding binding;
    /**
     * The adapter assigns this on every bind; it stays unset until the first bind.
     */
    public DisplayMotivation displayMotivation;

    public FavoriteViewHolder(ListItemFavoritesBinding binding, AppPrefs prefs, Function1<? super DisplayMotivation, Unit> onRemoveClick) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(prefs, "prefs");
        Intrinsics.checkNotNullParameter(onRemoveClick, "onRemoveClick");
        this.binding = binding;
        this.prefs = prefs;
        // The cast only narrows the wildcard type; the same callback object is kept.
        this.onRemoveClick = (Function1<DisplayMotivation, Unit>) onRemoveClick;

        AppCompatImageView removeButton =this.binding.btnRemoveFromFavorite;
        Intrinsics.checkNotNullExpressionValue(removeButton, "binding.btnRemoveFromFavorite");
        class RemoveClickListener extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object o) {
                View view = (View) o;
                Function1<DisplayMotivation, Unit> onRemoveClick = FavoriteViewHolder.this.onRemoveClick;
                // Read when tapped, not at construction, so a recycled holder reports the item it
                // was bound to last.
                DisplayMotivation displayMotivation = FavoriteViewHolder.this.displayMotivation;
                // A tap before any bind throws UninitializedPropertyAccessException instead of
                // passing null to the callback.
                if (displayMotivation == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("displayMotivation");
                    throw null;
                }
                onRemoveClick.invoke(displayMotivation);
                return Unit.INSTANCE;
            }

            public RemoveClickListener() {
                super(1);
            }
        }
        ViewUtils.setDebouncedClickListener(removeButton, new RemoveClickListener());
    }

}
