package app.motivation.ui;

import com.kk.grow.motivation.motivations.categories.DisplayCategory;

import preferences.AppPrefs;

/**
 * The selected category of AppPrefs, refreshed whenever another one is stored.
 */
public final class SelectedCategoryLiveData extends PrefsLiveData<DisplayCategory> {
    public SelectedCategoryLiveData() {
        super(AppPrefs.PreferenceKey.SelectedCategory);
    }

    @Override
    public final DisplayCategory computeValue() {
        return getPrefs().getSelectedCategory();
    }
}
