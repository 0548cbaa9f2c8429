package app.editcategory;

import android.os.Bundle;

import cb.p_2;

import category.dao.CustomCategoryEntity;

import com.kk.grow.motivation.R;

import com.kk.grow.motivation.ui.motivations.MotivationsActivity;

import app.motivation.ui.FragmentNavigator;

import ob.l_2;

/**
 * Handles clicks on the action buttons of a custom category by opening the matching dialog with
 * the id and name of the category being edited.
 */
public final class CategoryActionHandler extends l_2 implements nb.l_2 {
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
  public final Object v(Object o) {
    // The argument is the id of the clicked view; ids other than btnDelete and btnEdit do nothing.
    int viewId = ((Number) o).intValue();
    FragmentNavigator<MotivationsActivity> navigator;
    if (viewId == R.id.btnDelete) {
      navigator = fragment.navigator;
      // No dialog opens while the fragment has no navigator.
      if (navigator != null) {
        Bundle bundle = new Bundle();
        bundle.putInt("CategoryId", fragment.categoryId);
        CustomCategoryEntity category =
            ((EditCategoryViewModel) fragment.getViewModel()).selectedCategory.getValue();
        // CategoryName is null while the edited category has not loaded; CategoryId is always
        // sent.
        bundle.putString("CategoryName", category != null ? category.name : null);
        navigator.showDialog("DeleteCategoryDialog", bundle);
      }
    } else if (viewId == R.id.btnEdit) {
      navigator = fragment.navigator;
      if (navigator != null) {
        Bundle bundle = new Bundle();
        bundle.putInt("CategoryId", fragment.categoryId);
        CustomCategoryEntity category =
            ((EditCategoryViewModel) fragment.getViewModel()).selectedCategory.getValue();
        bundle.putString("CategoryName", category != null ? category.name : null);
        navigator.showDialog("EditCategoryNameDialog", bundle);
      }
    }
    return p_2.a;
  }
}
