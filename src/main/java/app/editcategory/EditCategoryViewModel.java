package app.editcategory;

import app.ui.b1_2;
import app.ui.g0_2;
import app.ui.x;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.w_2;

import app.ui.base.BaseViewModel;

import app.categories.CategoriesDataEvent;
import app.categories.EditCategoryEvent;

import category.dao.CustomCategoryEntity;

import com.kk.grow.motivation.motivations.categories.DisplayCategory;

import db.l_2;

import ib.e_2;
import ib.h_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import nb.p_2;

import app.room.transaction.IntensityLabelFormatter;
import transaction.SelectedCategoryObserver;

/**
 * ViewModel of the screen that edits a custom category.
 *
 * {@code selectedCategory} holds the custom category being edited, {@code categoriesState} the
 * list of all categories, and {@code uiState} combines both. {@code updateJob} is the job that
 * last rebuilt the UI state.
 */
public final class EditCategoryViewModel extends BaseViewModel {
  public final LiveData<CustomCategoryEntity> selectedCategory;
  public final MediatorLiveData<EditCategoryEvent> uiState;
  public b1_2 updateJob;
  public final w_2<CategoriesDataEvent> categoriesState;

  public EditCategoryViewModel(int id) {
    super();

    // Starts with a job so that updateJob is never null and the first processUpdates call has a
    // job to call C on.
    updateJob = (b1_2) c.d_2.d();
    categoriesState = getMotivationRepository().categoriesData;
    selectedCategory = getMotivationRepository().customCategoryDao.getById(id);
    MediatorLiveData<EditCategoryEvent> mediator = new MediatorLiveData<>();
    // Changes to either the category list or the edited category reach uiState through these two
    // observers.
    mediator.addSource(categoriesState, new IntensityLabelFormatter(this, 5));
    mediator.addSource(selectedCategory, new SelectedCategoryObserver(this, 6));
    uiState = mediator;
  }

  /** Cancels a running update and rebuilds the UI state in the background. */
  public final void processUpdates() {
    updateJob.C(null);
    // Only the job from the most recent call is kept in updateJob.
    updateJob = (b1_2) c.d_2.X(this, g0_2.b, new ProcessUpdatesAction(null), 2);
  }

  @e_2(
      c = "com.kk.grow.motivation.ui.edit_custom_category.EditCustomCategoryViewModel$processUpdates$1",
      f = "EditCustomCategoryViewModel.kt",
      l = {},
      m = "invokeSuspend")
  final class ProcessUpdatesAction extends h_2 implements p_2 {

    @Override
    public final Object d(Object object) {
      a0.b_2.L(object);
      CustomCategoryEntity selected = selectedCategory.getValue();
      // Nothing is posted to uiState until both the edited category and the category list have a
      // value.
      if (selected == null) {
        return cb.p_2.a;
      }
      CategoriesDataEvent categoriesEvent = categoriesState.getValue();
      if (categoriesEvent == null) {
        return cb.p_2.a;
      }
      Iterable categories = categoriesEvent.categories;
      Collection collection = new ArrayList<>(l_2.V(categories, 10));
      Iterator iterator = categories.iterator();
      while (iterator.hasNext()) {
        DisplayCategory category = (DisplayCategory) iterator.next();
        // Selection is set on the result of copy(), never on the entry taken from categoriesState.
        DisplayCategory updated = category.copy();
        // Headers are never selected; other entries are selected when the custom category
        // contains a category with the same id.
        boolean isSelected = false;
        if (!(category instanceof DisplayCategory.CategoryHeader)) {
          Iterator<DisplayCategory> members = selected.categories.iterator();
          while (members.hasNext()) {
            DisplayCategory member = members.next();
            // Membership is matched by id only, so the cost is the list size times the number of
            // categories in the edited one.
            if (member.getId() == category.getId()) {
              isSelected = true;
              break;
            }
          }
        }
        // Called for every entry, including with false, so no selection from an earlier rebuild is
        // carried over.
        updated.selectCategory(isSelected);
        collection.add(updated);
      }
      ArrayList list = (ArrayList) db.p_2.B0(collection);
      CategoriesDataEvent newEvent =
          new CategoriesDataEvent(
              list, categoriesEvent.hasOwnCategories);
      uiState.l(new EditCategoryEvent(selected, newEvent));
      return cb.p_2.a;
    }

    @Override
    public final Object t(Object scope, Object completion) {
      x coroutineScope = (x) scope;
      gb.d_2 continuation = (gb.d_2) completion;
      // Builds a fresh action for the given continuation and runs its body at once; the scope is
      // not used.
      return new ProcessUpdatesAction(continuation).d(cb.p_2.a);
    }

    private ProcessUpdatesAction(gb.d_2<? super ProcessUpdatesAction> completion) {
      super(completion);
    }

    @Override
    public final gb.d_2<cb.p_2> a(Object value, gb.d_2<?> completion) {
      // Returns a new instance on every call; value is ignored.
      return (gb.d_2<cb.p_2>) (gb.d_2) new ProcessUpdatesAction((gb.d_2) completion);
    }
  }
}
