/*
 * Holds typed references to the views of the my-motivations layout, so a screen can reach them
 * without repeated lookups. inflate builds the view tree from fragment_my_motivations and adds it
 * to the parent only when asked. It then hands the tree to bind, which looks up each child by id
 * and passes them all to the constructor. Every field is final and set once, and getRoot returns
 * the layout's top view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.kk.grow.motivation.R;

/**
 * The my-motivations screen (fragment_my_motivations).
 */
public final class FragmentMyMotivationsBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final AppCompatImageView btnClose;
    public final AppCompatImageView btnShuffle;
    public final View shuffleIndicator;
    public final RelativeLayout btnAddNewMix;
    public final RelativeLayout layNoMotivations;
    public final RecyclerView rvMotivations;

    public FragmentMyMotivationsBinding(ConstraintLayout root, AppCompatImageView btnClose, AppCompatImageView btnShuffle, View shuffleIndicator, RelativeLayout btnAddNewMix, RelativeLayout layNoMotivations, RecyclerView rvMotivations) {
        this.root = root;
        this.btnClose = btnClose;
        this.btnShuffle = btnShuffle;
        this.shuffleIndicator = shuffleIndicator;
        this.btnAddNewMix = btnAddNewMix;
        this.layNoMotivations = layNoMotivations;
        this.rvMotivations = rvMotivations;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static FragmentMyMotivationsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater size the root with the parent's layout
        // params without attaching it; attaching is done by hand below, so parent must be non-null
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_my_motivations, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * findViewById returns null for an id the layout lacks, so a field can end up null rather than
     * failing here; the cast of root throws ClassCastException if the top view is not a
     * ConstraintLayout.
     */
    public static FragmentMyMotivationsBinding bind(View root) {
        AppCompatImageView btnClose = root.findViewById(R.id.btnClose);
        AppCompatImageView btnShuffle = root.findViewById(R.id.btnShuffle);
        View shuffleIndicator = root.findViewById(R.id.shuffleIndicator);
        RelativeLayout btnAddNewMix = root.findViewById(R.id.btnAddNewMix);
        RelativeLayout layNoMotivations = root.findViewById(R.id.layNoMotivations);
        RecyclerView rvMotivations = root.findViewById(R.id.rvMotivations);
        return new FragmentMyMotivationsBinding((ConstraintLayout) root, btnClose, btnShuffle, shuffleIndicator, btnAddNewMix, layNoMotivations, rvMotivations);
    }
}
