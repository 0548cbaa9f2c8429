/*
 * Holds the views of the second main tutorial step: the buttons being explained, the category
 * image and name, four plain line views, and three explanation texts. There is no inflate or bind
 * here, so the caller finds each view and passes it, in constructor order, and getRoot returns
 * rootView.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of fragment_main_tutorial_step_2; MainTutorialStep2Fragment.BindingInflater builds it.
 */
public final class FragmentMainTutorialStep2Binding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final LinearLayout btnChangeCategory;

    public final AppCompatImageView btnEditTheme;

    public final LinearLayout btnNext;

    public final AppCompatImageView btnOpenSettings;

    public final AppCompatImageView ivCategoryImage;

    public final View line1;

    public final View line2;

    public final View line3;

    public final View line4;

    public final AppCompatTextView tvCategoryName;

    public final AppCompatTextView tvChangeCategoryTutorial;

    public final AppCompatTextView tvEditThemeTutorial;

    public final AppCompatTextView tvSettingsTutorial;

    /**
     * Fourteen arguments, all View types with several of the same type, so a swapped argument
     * still compiles and then points a field at the wrong view.
     */
    public FragmentMainTutorialStep2Binding(ConstraintLayout rootView, LinearLayout btnChangeCategory, AppCompatImageView btnEditTheme, LinearLayout btnNext, AppCompatImageView btnOpenSettings, AppCompatImageView ivCategoryImage, View line1, View line2, View line3, View line4, AppCompatTextView tvCategoryName, AppCompatTextView tvChangeCategoryTutorial, AppCompatTextView tvEditThemeTutorial, AppCompatTextView tvSettingsTutorial) {
        this.rootView = rootView;
        this.btnChangeCategory = btnChangeCategory;
        this.btnEditTheme = btnEditTheme;
        this.btnNext = btnNext;
        this.btnOpenSettings = btnOpenSettings;
        this.ivCategoryImage = ivCategoryImage;
        this.line1 = line1;
        this.line2 = line2;
        this.line3 = line3;
        this.line4 = line4;
        this.tvCategoryName = tvCategoryName;
        this.tvChangeCategoryTutorial = tvChangeCategoryTutorial;
        this.tvEditThemeTutorial = tvEditThemeTutorial;
        this.tvSettingsTutorial = tvSettingsTutorial;
    }

    /**
     * Final, unlike the other bindings' getRoot, so it cannot be overridden.
     */
    @Override
    public final ConstraintLayout getRoot() {
        return rootView;
    }
}
