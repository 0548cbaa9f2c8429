package categories;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.motivation.ui.PremiumStatusLiveData;
import app.motivation.ui.SelectedCategoryLiveData;
import app.ui.base.BaseViewModel;

import app.categories.CategoriesDataEvent;

import com.kk.grow.motivation.motivations.categories.DisplayCategory;

import preferences.AppPrefs;

public final class CategoryViewModel extends BaseViewModel {
    public final MutableLiveData<CategoriesDataEvent> state;
    /** The selected category, as it changes. */
    public final LiveData<DisplayCategory> selectedCategoryEvents = new SelectedCategoryLiveData();
    /** The premium status, as it changes. */
    public final LiveData<Boolean> messageEvent = new PremiumStatusLiveData();

    public CategoryViewModel() {
        super();
        // state is the repository's categoryEvents field itself, not a copy made here.
        state = getMotivationRepository().categoryEvents;
    }

    public final AppPrefs getSettings() {
        return getUserRepository();
    }

    /** Whether the subscription offers have loaded, so the paywall can show them. */
    public final boolean getHasLoadedTiersAndOffers() {
        return getHasFavorites();
    }
}
