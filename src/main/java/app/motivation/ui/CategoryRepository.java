package app.motivation.ui;

import android.content.Context;

/**
 * Holds the application context for category data; the module binds it as a singleton.
 */
public final class CategoryRepository {
    public final Context context;

    public CategoryRepository(Context context) {
        this.context = context;
    }
}
