package ui.animation;

/*
   Kept commented out: runnables of a screen with categoryLayout/unlocked/nextCategory
   views. OnBoardingStep5Fragment's binding has none of them, and nothing starts mode 0.
import app.ui.m0_2;
*/

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/*
import app.binding.CategoryBinding;
*/

/**
 * Runnable for updating the visibility of UI elements of the fragment's binding.
 *
 * Mode 0 shows the category layout and, while the unlocked layout is not visible, either posts
 * mode 1 on it after 500 ms or switches to the next category view, depending on the view model.
 * Any other mode shows the unlocked layout and, if the next category view is not visible yet,
 * posts a {@link DelayedViewHider} on it after 500 ms.
 */
public final class ViewVisibilityUpdater implements Runnable {
  public final int mode;
  public final OnBoardingStep5Fragment fragment;

  public ViewVisibilityUpdater(OnBoardingStep5Fragment fragment, int mode) {
    this.mode = mode;
    this.fragment = fragment;
  }

  @Override
  public final void run() {
    /*
   Body commented out (see the note at the imports).
    // Starts false for both modes; only the null and visibility checks below set it.
    boolean hidden = false;
    switch (mode) {
      case 0:
        {
          CategoryBinding binding = fragment.binding;
          if (binding != null) {
            ConstraintLayout categoryLayout = binding.categoryLayout;
            if (categoryLayout != null) {
              m0_2.i(categoryLayout);
            }
          }
          CategoryBinding currentBinding = fragment.binding;
          if (currentBinding != null) {
            View unlocked = currentBinding.unlocked;
            // A missing binding or unlocked layout leaves hidden false, so nothing below runs.
            if (unlocked != null && unlocked.getVisibility() != View.VISIBLE) {
              hidden = true;
            }
          }
          if (hidden) {
            // Chains 0, then mode 1 after 500 ms, then DelayedViewHider mode 1 after another 500
            // ms, each step only while its target is not yet visible.
            if (!fragment.getViewModel().isOnboardingDone()
                && fragment.getViewModel().hasFavorites()) {
              c.d_2.f(fragment, "show option 1");
              CategoryBinding postBinding = fragment.binding;
              if (postBinding != null) {
                View unlocked = postBinding.unlocked;
                if (unlocked != null) {
                  // Posted on unlocked itself, so it runs 500 ms later through that view's queue.
                  unlocked.postDelayed(new ViewVisibilityUpdater(fragment, 1), 500L);
                }
              }
            } else if (fragment.getViewModel().isOnboardingDone()
                || !fragment.getViewModel().hasFavorites()) {
              CategoryBinding unlockedBinding = fragment.binding;
              if (unlockedBinding != null) {
                RelativeLayout unlocked = unlockedBinding.unlocked;
                if (unlocked != null) {
                  m0_2.d(unlocked);
                }
              }
              CategoryBinding nextBinding = fragment.binding;
              if (nextBinding != null) {
                AppCompatImageView nextCategory = nextBinding.nextCategory;
                if (nextCategory != null) {
                  m0_2.i(nextCategory);
                }
              }
              CategoryBinding titleBinding = fragment.binding;
              if (titleBinding != null) {
                AppCompatTextView textViewTitle = titleBinding.textViewTitle;
                if (textViewTitle != null) {
                  m0_2.d(textViewTitle);
                }
              }
              CategoryBinding subTitleBinding = fragment.binding;
              if (subTitleBinding != null) {
                AppCompatTextView textViewSubTitle = subTitleBinding.textViewSubTitle;
                if (textViewSubTitle != null) {
                  m0_2.f(textViewSubTitle);
                }
              }
            }
          }
          return;
        }
      default:
        {
          CategoryBinding binding = fragment.binding;
          if (binding != null) {
            RelativeLayout unlocked = binding.unlocked;
            if (unlocked != null) {
              m0_2.i(unlocked);
            }
          }
          CategoryBinding currentBinding = fragment.binding;
          if (currentBinding != null) {
            View nextCategory = currentBinding.nextCategory;
            // Same rule as mode 0: a missing binding or nextCategory leaves hidden false.
            if (nextCategory != null && nextCategory.getVisibility() != View.VISIBLE) {
              hidden = true;
            }
          }
          if (hidden) {
            CategoryBinding postBinding = fragment.binding;
            if (postBinding != null) {
              View nextCategory = postBinding.nextCategory;
              if (nextCategory != null) {
                // Only posted while nextCategory is not yet visible, which stops a repeated run
                // from stacking delayed actions.
                nextCategory.postDelayed(new DelayedViewHider(fragment, 1), 500L);
              }
            }
          }
          return;
        }
    }
    */
  }
}
