/*
 * Supplies Room's shared, reusable statement that empties the whole preloaded categories table,
 * with no filter on shouldIgnore.
 */
package app.category.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class PreloadedCategoryDeleteAllStatement extends SharedSQLiteStatement {
    public PreloadedCategoryDeleteAllStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM preloaded_categories_table";
    }
}
