package motivation;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

public final class SelectedMotivationInsertAdapter extends EntityInsertionAdapter {
    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        SelectedCategoryMotivationIndex index = (SelectedCategoryMotivationIndex) obj;
        // Bind indexes are 1-based and follow the column order in createQuery().
        statement.bindLong(1, index.id);
        statement.bindLong(2, index.motivationId);
        // The boolean is stored as 1 or 0 and read back as nonzero.
        statement.bindLong(3, index.isCustom ? 1 : 0);
    }

    public SelectedMotivationInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // nullif stores an id of 0 as NULL. OR REPLACE replaces a row with the same id, as the
        // dao's REPLACE strategy asks.
        return "INSERT OR REPLACE INTO `selected_category_motivations_index_table` (`id`,`motivation_id`,`is_custom`) VALUES (nullif(?, 0),?,?)";
    }
}
