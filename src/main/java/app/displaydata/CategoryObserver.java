package app.displaydata;

import app.ui.g0_2;

import androidx.lifecycle.Observer;

import java.util.List;

import ob.j_2;

public final class CategoryObserver implements Observer {

    /** Selects which loader is launched when the observed list changes. */
    public final int index;

    public final DisplayDataManager manager;

    public CategoryObserver(final DisplayDataManager manager, final int index) {
        this.index = index;
        this.manager = manager;
    }

    @Override
    public final void onChanged(final Object obj) {
        // Index 0 launches FavoritesDataLoader; every other index launches ObservedListLoader.
        switch (index) {
            case 0:
                {
                    DisplayDataManager manager = this.manager;
                    // The observed value must be a List, or the cast throws ClassCastException.
                    List list = (List) obj;
                    j_2.e(manager, "this$0");
                    j_2.d(list, "it");
                    // Each case passes the same manager and list, with null as the third loader
                    // argument.
                    c.d_2.X(manager, g0_2.b, new FavoritesDataLoader(manager, list, null), 2);
                    return;
                }
            default:
                {
                    DisplayDataManager manager = this.manager;
                    List list = (List) obj;
                    j_2.e(manager, "this$0");
                    j_2.d(list, "it");
                    c.d_2.X(manager, g0_2.b, new ObservedListLoader(manager, list, null), 2);
                    return;
                }
        }
    }
}
