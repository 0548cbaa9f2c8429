package transaction;

import androidx.lifecycle.Observer;

import app.editcategory.EditCategoryViewModel;

/**
 * Observes the edited mix and the category list of the edit-mix screen; any change of either
 * rebuilds its state (processUpdates). {@code kind} tells the two sources apart.
 */
public final class SelectedCategoryObserver implements Observer<Object> {
    public final EditCategoryViewModel viewModel;
    public final int kind;

    public SelectedCategoryObserver(EditCategoryViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        viewModel.processUpdates();
    }
}
