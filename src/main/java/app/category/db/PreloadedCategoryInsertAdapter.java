/*
 * Binds category entities into an insert for the preloaded categories table, overwriting any
 * existing row that conflicts on a unique key.
 */
package app.category.db;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import com.kk.grow.motivation.motivations.raw_data.raw_data_db.raw_category.RawCategoryEntity;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class PreloadedCategoryInsertAdapter extends EntityInsertionAdapter<RawCategoryEntity> {

    public PreloadedCategoryInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        // nullif(?, 0) stores a databaseId of 0 as NULL rather than 0; any other databaseId is
        // written as given.
        return "INSERT OR REPLACE INTO `preloaded_categories_table` (`databaseId`,`name`,`id`,`order`,`shouldIgnore`) VALUES (nullif(?, 0),?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, RawCategoryEntity entity) {
        statement.bindLong(1, entity.databaseId);
        // A null name is bound as SQL NULL because bindString does not accept null.
        if (entity.name == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, entity.name);
        }
        statement.bindLong(3, entity.id);
        statement.bindLong(4, entity.order);
        Boolean shouldIgnore = entity.shouldIgnore;
        // Booleans are stored as integers: true as 1, false as 0 and null as SQL NULL, matching
        // the read mapping in the DAO.
        Integer mapped = shouldIgnore == null ? null : Integer.valueOf(shouldIgnore ? 1 : 0);
        if (mapped == null) {
            statement.bindNull(5);
        } else {
            statement.bindLong(5, mapped);
        }
    }
}
