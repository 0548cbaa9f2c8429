/*
 * Holds the favourites screen's views: close and shuffle buttons, a shuffle indicator, the
 * empty-state panel and the RecyclerView of motivations. This class has no inflate or bind method
 * of its own, so whoever builds it must inflate the layout and pass every view into the
 * constructor.
 */
package com.kk.grow.motivation.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * The favourites screen (fragment_favorites); FavoritesInflater binds it.
 */
public final class FragmentFavoritesBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final AppCompatImageView btnClose;
    public final AppCompatImageView btnShuffle;
    public final RelativeLayout layNoMotivations;
    public final RecyclerView rvMotivations;
    /**
     * Typed as a plain View, so only generic view calls such as visibility are available without a
     * cast.
     */
    public final View shuffleIndicator;

    /**
     * Stores the references exactly as given, without checking any of them.
     */
    public FragmentFavoritesBinding(ConstraintLayout rootView, AppCompatImageView btnClose, AppCompatImageView btnShuffle, RelativeLayout layNoMotivations, RecyclerView rvMotivations, View shuffleIndicator) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.btnShuffle = btnShuffle;
        this.layNoMotivations = layNoMotivations;
        this.rvMotivations = rvMotivations;
        this.shuffleIndicator = shuffleIndicator;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
