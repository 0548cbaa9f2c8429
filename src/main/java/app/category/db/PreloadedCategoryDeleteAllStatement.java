package app.category.db;

import app.room.transaction.RoomDatabase;
import app.room.transaction.SharedSQLiteStatement;

/**
 * Shared statement that clears the whole table without filtering on shouldIgnore.
 */
public final class PreloadedCategoryDeleteAllStatement extends SharedSQLiteStatement {
    public PreloadedCategoryDeleteAllStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM preloaded_categories_table";
    }
}
