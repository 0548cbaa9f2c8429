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
// An older set of imports, kept commented out; the imports in use follow.
/*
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
*/
import app.binding.ListItemFavoritesBinding;
import app.displaydata.DisplayMotivation;
import app.motivation.ui.MotivationDiffCallback;
import com.google.android.material.card.MaterialCardView;
import com.kk.grow.motivation.R;
import androidx.recyclerview.widget.ListAdapter;
import androidx.viewbinding.ViewBindings;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import org.koin.java.KoinJavaComponent;

import preferences.AppPrefs;

/**
 * Lists favourite motivations, diffed with MotivationDiffCallback; each row's remove button
 * reports its bound item through onRemoveClick.
 */
public final class FavoritesAdapter extends ListAdapter<DisplayMotivation, RecyclerView.ViewHolder> {
    public RecyclerView recyclerView;
    public final Lazy<AppPrefs> prefs$delegate;
    public final Function1<DisplayMotivation, Unit> onRemoveClick;

    public FavoritesAdapter(Function1<? super DisplayMotivation, Unit> onRemoveClick) {
        super(new MotivationDiffCallback());
        this.onRemoveClick = (Function1<DisplayMotivation, Unit>) onRemoveClick;

    // AppPrefs is looked up lazily by Koin, not here; onCreateViewHolder reads it through
    // prefs$delegate.getValue().
    this.prefs$delegate = KoinJavaComponent.inject(AppPrefs.class);
    }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        this.recyclerView = recyclerView;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_favorires, parent, false);
        // id of the view reported as missing if a lookup fails
        int missingId = R.id.btnRemoveFromFavorite;
        AppCompatImageView btnRemoveFromFavorite = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.btnRemoveFromFavorite);
        if (btnRemoveFromFavorite != null) {
            // Updated before every lookup so a failure reports the view that was not found, not an
            // earlier one.
            missingId = R.id.cardView;
            if ((MaterialCardView) ViewBindings.findChildViewById(view, R.id.cardView) != null) {
                // The inflated root must itself be a RelativeLayout; it fills two slots of the
                // binding.
                RelativeLayout rootLayout = (RelativeLayout) view;
                missingId = R.id.tvMotivationText;
                AppCompatTextView tvMotivationText = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tvMotivationText);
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
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        FavoriteViewHolder holder = (FavoriteViewHolder) viewHolder;
        Object item = getItem(position);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(position)");
        // Stored on the holder first, so its remove button reports the item now bound, not one
        // from an earlier position.
        DisplayMotivation displayMotivation = holder.displayMotivation = (DisplayMotivation) item;
        TextView textView = holder.binding.tvMotivationText;
        Context context = holder.itemView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "itemView.context");
        textView.setText(displayMotivation.getLocalizedText(context, holder.prefs.getUserGender()));
    }

    // Kept commented out: a hand-written form of Koin's inject(); KoinJavaComponent.inject above
    // is its public form.
    /*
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
    */

    /** The name the favourites screen calls submitList by. */
    public final void setItems(java.util.List<DisplayMotivation> items, Runnable commitCallback) {
        submitList(items, commitCallback);
    }
}
