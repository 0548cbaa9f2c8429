/*
 * View binding of the main motivations screen layout. inflate builds activity_motivations with no
 * parent and passes the result to bind, which takes the root as a FrameLayout and looks up the
 * thirteen other views by id. The found views go to the constructor in its parameter order and are
 * then read as public final fields; nothing here changes the views themselves.
 */
package com.kk.grow.motivation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.kk.grow.motivation.R;

/**
 * Binding of activity_motivations, the main screen; getRoot() returns the root layout.
 */
public final class ActivityMotivationsBinding implements ViewBinding {
    public final FrameLayout rootView;

    public final AppCompatImageView bgView;

    public final ViewPager2 vpMotivations;

    public final LinearLayout layNoMotivations;

    public final LottieAnimationView lottieSearch;

    public final AppCompatTextView noDataHeader;

    public final AppCompatImageView ivFavorite;

    public final AppCompatTextView btnPremium;

    public final AppCompatTextView btnEditTheme;

    public final LinearLayout btnChangeCategory;

    public final AppCompatImageView ivCategoryImage;

    public final AppCompatTextView tvCategoryName;

    public final AppCompatTextView btnOpenSettings;

    public final FrameLayout container;

    /**
     * The constructor only stores its arguments; being public, it also lets a caller that already
     * holds the views build a binding without lookups.
     */
    public ActivityMotivationsBinding(FrameLayout rootView, AppCompatImageView bgView, ViewPager2 vpMotivations,
            LinearLayout layNoMotivations, LottieAnimationView lottieSearch, AppCompatTextView noDataHeader,
            AppCompatImageView ivFavorite, AppCompatTextView btnPremium, AppCompatTextView btnEditTheme,
            LinearLayout btnChangeCategory, AppCompatImageView ivCategoryImage, AppCompatTextView tvCategoryName,
            AppCompatTextView btnOpenSettings, FrameLayout container) {
        this.rootView = rootView;
        this.bgView = bgView;
        this.vpMotivations = vpMotivations;
        this.layNoMotivations = layNoMotivations;
        this.lottieSearch = lottieSearch;
        this.noDataHeader = noDataHeader;
        this.ivFavorite = ivFavorite;
        this.btnPremium = btnPremium;
        this.btnEditTheme = btnEditTheme;
        this.btnChangeCategory = btnChangeCategory;
        this.ivCategoryImage = ivCategoryImage;
        this.tvCategoryName = tvCategoryName;
        this.btnOpenSettings = btnOpenSettings;
        this.container = container;
    }

    /**
     * Returns the same FrameLayout as rootView; the narrower return type is allowed because
     * ViewBinding.getRoot is declared to return View.
     */
    @Override
    public final FrameLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent the root's layout_ attributes are not turned into layout params, so whoever
     * adds the root to a window or parent supplies them.
     */
    public static ActivityMotivationsBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_motivations, null, false));
    }

    public static ActivityMotivationsBinding bind(View root) {
        // Each findViewById result takes the type of the constructor parameter it is passed to, so
        // argument order must match the parameter order; a view of the wrong class throws
        // ClassCastException here and a missing id leaves null.
        return new ActivityMotivationsBinding((FrameLayout) root, root.findViewById(R.id.bgView),
                root.findViewById(R.id.vpMotivations), root.findViewById(R.id.layNoMotivations),
                root.findViewById(R.id.lottieSearch), root.findViewById(R.id.noDataHeader),
                root.findViewById(R.id.ivFavorite), root.findViewById(R.id.btnPremium),
                root.findViewById(R.id.btnEditTheme), root.findViewById(R.id.btnChangeCategory),
                root.findViewById(R.id.ivCategoryImage), root.findViewById(R.id.tvCategoryName),
                root.findViewById(R.id.btnOpenSettings), root.findViewById(R.id.container));
    }
}
