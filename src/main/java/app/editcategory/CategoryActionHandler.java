package app.editcategory;

import android.os.Bundle;

// Earlier imports kept for reference; the imports in use follow.
/*
import cb.p_2;

import category.dao.CustomCategoryEntity;

import com.kk.grow.motivation.R;

import com.kk.grow.motivation.ui.motivations.MotivationsActivity;

import app.motivation.ui.FragmentNavigator;

import ob.l_2;
*/
import category.dao.CustomCategoryEntity;
import com.kk.grow.motivation.R;
import com.kk.grow.motivation.ui.motivations.MotivationsActivity;
import app.motivation.ui.FragmentNavigator;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Handles clicks on the action buttons of a custom category by opening the matching dialog with
 * the id and name of the category being edited.
 */
public final class CategoryActionHandler extends Lambda<Unit> implements Function1<Integer, Unit> {
  /**
   * Set once at construction; every click reads the fragment's current navigator, view model and
   * categoryId through it.
   */
  public final EditCategoryFragment fragment;

  public CategoryActionHandler(EditCategoryFragment fragment) {
    super(1);
    this.fragment = fragment;
  }

  @Override
  public final Unit invoke(Integer clickedId) {
    // The argument is the id of the clicked view; ids other than btnDelete and btnEdit do nothing.
    int viewId = ((Number) clickedId).intValue();
    FragmentNavigator<MotivationsActivity> navigator;
    if (viewId == R.id.btnDelete) {
      navigator = fragment.getNavigator();
      // No dialog opens while the fragment has no navigator.
      if (navigator != null) {
        Bundle bundle = new Bundle();
        bundle.putInt("CategoryId", fragment.getCategoryId());
        CustomCategoryEntity category =
            ((EditCategoryViewModel) fragment.getViewModel()).selectedCategory.getValue();
        // CategoryName is null while the edited category has not loaded; CategoryId is always
        // sent.
        bundle.putString("CategoryName", category != null ? category.name : null);
        navigator.showDialog("DeleteCategoryDialog", bundle);
      }
    } else if (viewId == R.id.btnEdit) {
      navigator = fragment.getNavigator();
      if (navigator != null) {
        Bundle bundle = new Bundle();
        bundle.putInt("CategoryId", fragment.getCategoryId());
        CustomCategoryEntity category =
            ((EditCategoryViewModel) fragment.getViewModel()).selectedCategory.getValue();
        bundle.putString("CategoryName", category != null ? category.name : null);
        navigator.showDialog("EditCategoryNameDialog", bundle);
      }
    }
    return Unit.INSTANCE;
  }
}
