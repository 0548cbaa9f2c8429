package motivation.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.AddNewMotivationBinding;

// An older set of imports, kept commented out; the imports in use follow.
/*
import app.locale.d_2;

import cb.e_2;
import cb.f_2;

import com.google.android.material.card.MaterialCardView;
import com.kk.grow.motivation.R;

import diff.MotivationDiffCallback;

import app.motivation2.MyMotivation;

import nb.p_2;

import ob.j_2;
import ob.l_2;
import ob.w_2;
*/
import com.google.android.material.card.MaterialCardView;
import com.kk.grow.motivation.R;
import diff.MotivationDiffCallback;
import app.motivation2.MyMotivation;
import androidx.viewbinding.ViewBindings;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import preferences.AppPrefs;

public final class MotivationAdapter extends ListAdapter {
    // Kept commented out: a hand-written form of Koin's inject(), for an AppPrefs this adapter
    // never reads.
    /*
    public final e_2 dependency = f_2.a(1, new DependencyProvider(this));
    */

    public final Function2<MyMotivation, View, Unit> onOptionClick;
    public RecyclerView recyclerView;

    public MotivationAdapter(Function2<? super MyMotivation, ? super View, Unit> onOptionClick) {
        super(new MotivationDiffCallback(1));

        this.onOptionClick = (Function2<MyMotivation, View, Unit>) onOptionClick;
    }

    /*
    @Override
    public ad.b_2 d() {
        return bd.a_2.a_3.a(this);
    }
    */

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");

        // Keeps the last RecyclerView this adapter was attached to. Nothing here clears it.
        this.recyclerView = recyclerView;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");

        // Inflating with false leaves the view unattached, because RecyclerView adds item views
        // itself.
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_my_motivation, parent, false);

        // Id of the first required child that is missing, for the error message
        int missingId = R.id.btnEditMotivation;
        // Each required child is looked up in turn. The first one missing stops the chain, and its
        // name goes into the exception below. cardView is checked but not kept in the binding.
        AppCompatImageView btnEditMotivation = ViewBindings.findChildViewById(view, R.id.btnEditMotivation);
        if (btnEditMotivation != null) {
            missingId = R.id.cardView;
            if ((MaterialCardView) ViewBindings.findChildViewById(view, R.id.cardView) != null) {
                // The layout root must be a RelativeLayout, or this cast throws.
                RelativeLayout root = (RelativeLayout) view;
                missingId = R.id.tvMotivationText;
                AppCompatTextView tvMotivationText = ViewBindings.findChildViewById(view, R.id.tvMotivationText);
                if (tvMotivationText != null) {
                    missingId = R.id.vBackground;
                    View vBackground = ViewBindings.findChildViewById(view, R.id.vBackground);
                    if (vBackground != null) {
                        AddNewMotivationBinding addNewMotivationBinding = new AddNewMotivationBinding(root, btnEditMotivation, tvMotivationText, vBackground);
                        return new MotivationViewHolder(addNewMotivationBinding, onOptionClick);
                    }
                }
            }
        }
        // Reached only when one of the four lookups returned null.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        MotivationViewHolder holder = (MotivationViewHolder) viewHolder;
        // The item is stored on the holder before the text is set, so the click listener reports
        // this item.
        final MyMotivation motivation = holder.motivation = (MyMotivation) getItem(position);

        holder.binding.tvMotivationText.setText(motivation.motivationText);
    }

    /*
    public static final class DependencyProvider extends l_2 implements nb.a_2 {
        public final bd.a_2 $this_inject;

        public DependencyProvider(bd.a_2 koinComponent) {
            super(0);
            $this_inject = koinComponent;
        }
    */

        /**
         * Resolves AppPrefs by its class, passing null for the other two arguments. The lookup
         * comes from a() when the component is a bd.b_2, and from d() otherwise.
         */
    /*
        @Override
        public final Object invoke() {
            bd.a_2 koinComponent = $this_inject;
            return (koinComponent instanceof bd.b_2 ? ((bd.b_2) koinComponent).a()
                    : koinComponent.d().a.d).a(w_2.a(AppPrefs.class), null, null);
        }
    }
    */

    /** The name the my-motivations screen calls submitList by. */
    public final void submit(java.util.List<MyMotivation> motivations, Runnable commitCallback) {
        submitList(motivations, commitCallback);
    }
}
