package categories;

import androidx.lifecycle.w_2;

import app.ui.base.BaseViewModel;

import app.categories.CategoriesDataEvent;

public final class CategoryViewModel extends BaseViewModel {
    public final w_2<CategoriesDataEvent> state;

    public CategoryViewModel() {
        super();
        // state is the repository's categoryEvents field itself, not a copy made here.
        state = getMotivationRepository().categoryEvents;
    }
}
