package app.category.ui2;

import androidx.lifecycle.v;

import app.displaydata.DisplayMotivation;
import app.ui.base.BaseViewModel;

import java.util.ArrayList;

public final class CategoryListViewModel extends BaseViewModel {

    /**
     * The same holder instance as the repository's, taken when the view model is built.
     */
    public final v<ArrayList<DisplayMotivation>> categories =
            getMotivationRepository().displayMotivations;
}
