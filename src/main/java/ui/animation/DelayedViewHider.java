package ui.animation;

/*
   Kept commented out: runnables of a screen with categoryLayout/unlocked/nextCategory
   views. OnBoardingStep5Fragment's binding has none of them, and nothing starts mode 0.
import app.ui.m0_2;
*/

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

/*
import app.binding.CategoryBinding;

import transaction.DelayedAction;
*/

/**
 * Runnable that reveals views of the fragment's binding.
 *
 * Mode 0 shows the unlocked layout and, if the next category view is not visible yet, posts a
 * follow-up action on it after 500 ms. Any other mode shows the next category view.
 */
public final class DelayedViewHider implements Runnable {
  public final int mode;
  public final OnBoardingStep5Fragment fragment;

  public DelayedViewHider(OnBoardingStep5Fragment fragment, int mode) {
    this.mode = mode;
    this.fragment = fragment;
  }

  @Override
  public final void run() {
    /*
   Body commented out (see the note at the imports).
    // Every mode other than 0 takes the default branch.
    switch (mode) {
      case 0:
        {
          CategoryBinding binding = (CategoryBinding) fragment.binding;
          if (binding != null) {
            RelativeLayout unlocked = binding.unlocked;
            if (unlocked != null) {
              m0_2.i(unlocked);
            }
          }
          // fragment.binding is read and null-checked again at each step; a step whose binding or
          // view is null is skipped without stopping the rest.
          CategoryBinding currentBinding = (CategoryBinding) fragment.binding;
          boolean hidden = false;
          View nextCategory;
          if (currentBinding != null
              && (nextCategory = currentBinding.nextCategory) != null
              && nextCategory.getVisibility() != View.VISIBLE) {
            // hidden stays false when the binding or nextCategory is null, so nothing is posted
            // then.
            hidden = true;
          }
          if (hidden) {
            CategoryBinding postBinding = (CategoryBinding) fragment.binding;
            if (postBinding != null) {
              View target = postBinding.nextCategory;
              if (target != null) {
                // Runs 500 ms later through nextCategory's own post queue.
                target.postDelayed(new DelayedAction(fragment, 3), 500L);
              }
            }
          }
          return;
        }
      default:
        {
          CategoryBinding binding = (CategoryBinding) fragment.binding;
          if (binding != null) {
            AppCompatImageView nextCategory = binding.nextCategory;
            if (nextCategory != null) {
              m0_2.i(nextCategory);
            }
          }
          return;
        }
    }
    */
  }
}
