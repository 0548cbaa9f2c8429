package app.motivation.favorites;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.s_2;

import app.binding.ListItemFavoritesBinding;
import app.displaydata.DisplayMotivation;
import app.motivation.ui.MotivationDiffCallback;

import app.locale.d_2;

import cb.e_2;
import cb.f_2;
import cb.p_2;

import com.google.android.material.card.MaterialCardView;
import com.kk.grow.motivation.R;

import nb.l_2;

import ob.j_2;
import ob.w_2;

import preferences.AppPrefs;

/**
 * Lists favourite motivations, diffed with MotivationDiffCallback; each row's remove button
 * reports its bound item through onRemoveClick.
 */
public final class FavoritesAdapter extends s_2 implements bd.a_2 {
    public RecyclerView recyclerView;
    public final e_2 prefs$delegate;
    public final l_2<DisplayMotivation, p_2> onRemoveClick;

    public FavoritesAdapter(l_2<? super DisplayMotivation, p_2> onRemoveClick) {
        super(new MotivationDiffCallback());
        this.onRemoveClick = (l_2<DisplayMotivation, p_2>) onRemoveClick;

    // AppPrefs is looked up by PrefsLazyInitializer, not here; n() reads it through
    // prefs$delegate.getValue().
    this.prefs$delegate = f_2.a(1, new PrefsLazyInitializer(this));
    }

    @Override
    public final void k(RecyclerView recyclerView) {
        j_2.e(recyclerView, "recyclerView");
        this.recyclerView = recyclerView;
    }

    @Override
    public final RecyclerView.b0_2 n(ViewGroup parent, int viewType) {
        j_2.e(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_favorires, parent, false);
        // id of the view reported as missing if a lookup fails
        int missingId = R.id.btnRemoveFromFavorite;
        AppCompatImageView btnRemoveFromFavorite = (AppCompatImageView) d_2.B(view, R.id.btnRemoveFromFavorite);
        if (btnRemoveFromFavorite != null) {
            // Updated before every lookup so a failure reports the view that was not found, not an
            // earlier one.
            missingId = R.id.cardView;
            if ((MaterialCardView) d_2.B(view, R.id.cardView) != null) {
                // The inflated root must itself be a RelativeLayout; it fills two slots of the
                // binding.
                RelativeLayout rootLayout = (RelativeLayout) view;
                missingId = R.id.tvMotivationText;
                AppCompatTextView tvMotivationText = (AppCompatTextView) d_2.B(view, R.id.tvMotivationText);
                if (tvMotivationText != null) {
                    ListItemFavoritesBinding binding = new ListItemFavoritesBinding(rootLayout, btnRemoveFromFavorite, rootLayout, tvMotivationText, 0);
                    return new FavoriteViewHolder(binding, (AppPrefs) this.prefs$delegate.getValue(), onRemoveClick);
                }
            }
        }
        // Reached only when a lookup returned null; the layout and these ids must stay in step.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void l(RecyclerView.b0_2 viewHolder, int position) {
        FavoriteViewHolder holder = (FavoriteViewHolder) viewHolder;
        Object item = u(position);
        j_2.d(item, "getItem(position)");
        // Stored on the holder first, so its remove button reports the item now bound, not one
        // from an earlier position.
        DisplayMotivation displayMotivation = holder.displayMotivation = (DisplayMotivation) item;
        TextView textView = holder.binding.tvMotivationText;
        Context context = holder.a.getContext();
        j_2.d(context, "itemView.context");
        textView.setText(displayMotivation.localize(context, holder.prefs.t()));
    }

    @Override
    public final ad.b_2 d() {
        return bd.a_2.a_3.a(this);
    }

    public final class PrefsLazyInitializer extends ob.l_2 implements nb.a_2 {
        public final bd.a_2 koinComponent;

        @Override
        public Object invoke() {
            bd.a_2 it = koinComponent;
            // Resolves AppPrefs by class through koinComponent, which is this adapter.
            return (it instanceof bd.b_2 ? ((bd.b_2) it).a() : it.d().a.d).a(w_2.a(AppPrefs.class), null, null);
        }

        public PrefsLazyInitializer(bd.a_2 koinComponent) {
            super(0);
            this.koinComponent = koinComponent;
        }
    }
}
