package app.editcategory;

// Earlier imports kept for reference; the imports in use follow.
/*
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
import ib.TwoArgSuspendLambda;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import nb.p_2;
*/
import ib.TwoArgSuspendLambda;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import app.ui.base.BaseViewModel;
import app.categories.CategoriesDataEvent;
import app.categories.EditCategoryEvent;
import category.dao.CustomCategoryEntity;
import com.kk.grow.motivation.motivations.categories.DisplayCategory;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineScope;
import androidx.lifecycle.MutableLiveData;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;
import app.displaydata.DisplayDataManager;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.JobKt;
import ui.onboarding.select_gender.Gender;

import app.room.transaction.PermissionResultCallback;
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
  public Job updateJob;
  public final MutableLiveData<CategoriesDataEvent> categoriesState;

  public EditCategoryViewModel(int id) {
    super();

    // Starts with a job so that updateJob is never null and the first processUpdates call has a
    // job to cancel.
    updateJob = JobKt.Job(null);
    categoriesState = getMotivationRepository().categoriesData;
    selectedCategory = getMotivationRepository().customCategoryDao.observeById(id);
    MediatorLiveData<EditCategoryEvent> mediator = new MediatorLiveData<>();
    // Changes to either the category list or the edited category reach uiState through these two
    // observers.
    mediator.addSource(categoriesState, new SelectedCategoryObserver(this, 5));
    mediator.addSource(selectedCategory, new SelectedCategoryObserver(this, 6));
    uiState = mediator;
  }

  // The names the edit-mix screen reads these by.
  public final DisplayDataManager getDisplayDataManager() {
    return getMotivationRepository();
  }

  public final LiveData<CustomCategoryEntity> getCustomCategory() {
    return selectedCategory;
  }

  public final Gender getGender() {
    return getUserGender();
  }

  /** Cancels a running update and rebuilds the UI state in the background. */
  public final void processUpdates() {
    updateJob.cancel(null);
    // Only the job from the most recent call is kept in updateJob.
    updateJob = BuildersKt.launch(this, Dispatchers.getIO(), CoroutineStart.DEFAULT, new ProcessUpdatesAction(null));
  }

  @DebugMetadata(
      c = "com.kk.grow.motivation.ui.edit_custom_category.EditCustomCategoryViewModel$processUpdates$1",
      f = "EditCustomCategoryViewModel.kt",
      l = {},
      m = "invokeSuspend")
  final class ProcessUpdatesAction extends TwoArgSuspendLambda implements Function2<Object, Object, Object> {

    @Override
    public final Object invokeSuspend(Object object) {
      ResultKt.throwOnFailure(object);
      CustomCategoryEntity selected = selectedCategory.getValue();
      // Nothing is posted to uiState until both the edited category and the category list have a
      // value.
      if (selected == null) {
        return Unit.INSTANCE;
      }
      CategoriesDataEvent categoriesEvent = categoriesState.getValue();
      if (categoriesEvent == null) {
        return Unit.INSTANCE;
      }
      Iterable categories = categoriesEvent.categories;
      Collection collection = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(categories, 10));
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
      ArrayList list = (ArrayList) CollectionsKt.toMutableList(collection);
      CategoriesDataEvent newEvent =
          new CategoriesDataEvent(
              list, categoriesEvent.hasOwnCategories);
      uiState.postValue(new EditCategoryEvent(selected, newEvent));
      return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
      CoroutineScope coroutineScope = (CoroutineScope) scope;
      Continuation continuation = (Continuation) completion;
      // Builds a fresh action for the given continuation and runs its body at once; the scope is
      // not used.
      return new ProcessUpdatesAction(continuation).invokeSuspend(Unit.INSTANCE);
    }

    private ProcessUpdatesAction(Continuation<? super ProcessUpdatesAction> completion) {
      super(completion);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      // Returns a new instance on every call; value is ignored.
      return (Continuation<Unit>) (Continuation) new ProcessUpdatesAction((Continuation) completion);
    }
  }
}
