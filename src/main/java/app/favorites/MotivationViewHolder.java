/*
 * Holds one list row showing a motivation and wires its favorites and share buttons to callbacks
 * the caller supplies. The constructor resolves the main text color and two text sizes from
 * resources, then attaches one click listener to each button. The listeners read the mutable
 * displayMotivation and position fields only when clicked, so whoever binds the row must set
 * displayMotivation before any click and keep position current.
 */
package app.favorites;

import app.ui.ViewUtils;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import app.displaydata.DisplayMotivation;

import app.binding.MotivationItemBinding;

import preferences.AppPrefs;

import motivation.theme.MotivationFontTheme;

import java.util.List;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MotivationViewHolder extends RecyclerView.ViewHolder {
    /**
     * Read when the favorites button is clicked and passed to the favorites callback with the
     * copied motivation.
     */
    public int position;
    /**
     * Null until assigned; every listener access throws an uninitialized-property exception while
     * it is still null.
     */
    public DisplayMotivation displayMotivation;
    public MotivationFontTheme fontTheme;
    public final AppPrefs prefs;
    public final MotivationItemBinding binding;
    public final Function2<DisplayMotivation, Integer, Unit> onFavoritesClick;
    public final Function1<DisplayMotivation, Unit> onShareClick;
    /**
     * Tint given to the favorites button when the motivation is a favorite; it starts as the main
     * text color.
     */
    public ColorStateList favoriteTint;
    public final int textSize12Px;
    public final int textSize1Px;

    public MotivationViewHolder(AppPrefs prefs, MotivationItemBinding itemBinding, Function2<? super DisplayMotivation, ? super Integer, Unit> onFavoritesClick, Function1<? super DisplayMotivation, Unit> onShareClick) {
        super(itemBinding.getRoot());
        Intrinsics.checkNotNullParameter(prefs, "prefs");
        Intrinsics.checkNotNullParameter(onFavoritesClick, "onFavoritesClick");
        Intrinsics.checkNotNullParameter(onShareClick, "onShareClick");
        View view = this.itemView;
        this.prefs = prefs;
        this.binding = itemBinding;
        // The casts drop the wildcards; the fields are only ever invoked with a DisplayMotivation
        // and an Integer.
        this.onFavoritesClick = (Function2<DisplayMotivation, Integer, Unit>) onFavoritesClick;
        this.onShareClick = (Function1<DisplayMotivation, Unit>) onShareClick;
        // Resolved once here from the item view's context and reused on every click.
        ColorStateList mainColorTint = ColorStateList.valueOf(view.getContext().getColor(com.kk.grow.motivation.R.color.theme_text_main_color));
        Intrinsics.checkNotNullExpressionValue(mainColorTint, "valueOf(mainColor)");
        this.favoriteTint = mainColorTint;
        this.textSize12Px = view.getContext().getResources().getDimensionPixelSize(com.kk.grow.motivation.R.dimen.text_size_12);
        this.textSize1Px = view.getContext().getResources().getDimensionPixelSize(com.kk.grow.motivation.R.dimen.text_size_1);
        AppCompatImageView favoritesButtonView = itemBinding.btnFavorites;
        Intrinsics.checkNotNullExpressionValue(favoritesButtonView, "binding.btnFavorites");
        // Hands the callback a new DisplayMotivation copied from the current one, then sets the
        // button's tint and icon from the isFavorite flag it reads again afterwards.
        final class FavoritesClickListener extends Lambda<Unit> implements Function1<View, Unit> {
            @Override
            public final Unit invoke(View it) {
                Function2<DisplayMotivation, Integer, Unit> favoritesCallback = MotivationViewHolder.this.onFavoritesClick;
                DisplayMotivation motivation = MotivationViewHolder.this.displayMotivation;
                if (motivation == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("displayMotivation");
                    throw null;
                }
                int id = motivation.id;
                String enMale = motivation.enMale;
                String enFemale = motivation.enFemale;
                String ruMale = motivation.ruMale;
                String ruFemale = motivation.ruFemale;
                List<Integer> categoriesIds = motivation.categoriesIds;
                boolean isFavorite = motivation.isFavorite;
                boolean isCustom = motivation.isCustom;
                Intrinsics.checkNotNullParameter(enMale, "enMale");
                Intrinsics.checkNotNullParameter(ruMale, "ruMale");
                Intrinsics.checkNotNullParameter(categoriesIds, "categoriesIds");
                // The callback receives a field-by-field copy, not the bound instance, together
                // with the position read at click time.
                favoritesCallback.invoke(new DisplayMotivation(id, enMale, enFemale, ruMale, ruFemale, categoriesIds, isFavorite, isCustom), Integer.valueOf(MotivationViewHolder.this.position));
                // Clearing the color filter leaves only the tint list set next to decide the icon
                // color.
                MotivationViewHolder.this.binding.btnFavorites.clearColorFilter();
                ImageView favoritesButton = MotivationViewHolder.this.binding.btnFavorites;
                DisplayMotivation tintMotivation = MotivationViewHolder.this.displayMotivation;
                if (tintMotivation == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("displayMotivation");
                    throw null;
                }
                // displayMotivation is read again after the callback, so a callback that reassigns
                // it changes what is shown; with isFavorite false the tint is null and the added
                // icon is used, and with true it is favoriteTint and the default icon.
                favoritesButton.setImageTintList(!tintMotivation.isFavorite ? null : MotivationViewHolder.this.favoriteTint);
                AppCompatImageView favoritesIcon = MotivationViewHolder.this.binding.btnFavorites;
                DisplayMotivation iconMotivation = MotivationViewHolder.this.displayMotivation;
                if (iconMotivation == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("displayMotivation");
                    throw null;
                }
                // The icon shows the state after the click toggles it
                favoritesIcon.setImageResource(!iconMotivation.isFavorite ? com.kk.grow.motivation.R.drawable.vec_favorite_added
                        : com.kk.grow.motivation.R.drawable.vec_favorite_default);
                return Unit.INSTANCE;
            }

            public FavoritesClickListener() {
                super(1);
            }
        }
        // Registered once per holder; since the listener looks up displayMotivation when clicked,
        // rebinding the row needs no new listener.
        ViewUtils.setDebouncedClickListener(favoritesButtonView, new FavoritesClickListener());
        AppCompatImageView shareButton = itemBinding.btnShare;
        Intrinsics.checkNotNullExpressionValue(shareButton, "binding.btnShare");
        final class ShareClickListener extends Lambda<Unit> implements Function1<View, Unit> {
            @Override
            public final Unit invoke(View it) {
                // Share passes the bound instance itself, whereas favorites passes a copy.
                Function1<DisplayMotivation, Unit> shareCallback = MotivationViewHolder.this.onShareClick;
                DisplayMotivation displayMotivation = MotivationViewHolder.this.displayMotivation;
                if (displayMotivation != null) {
                    shareCallback.invoke(displayMotivation);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("displayMotivation");
                    throw null;
                }
                return Unit.INSTANCE;
            }

            public ShareClickListener() {
                super(1);
            }
        }
        ViewUtils.setDebouncedClickListener(shareButton, new ShareClickListener());
    }
}
