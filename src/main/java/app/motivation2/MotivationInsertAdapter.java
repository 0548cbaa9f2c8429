/*
 * Binds a MyMotivation into an INSERT OR IGNORE statement for the motivations table, so a row
 * whose id already exists is skipped rather than replaced.
 */
package app.motivation2;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class MotivationInsertAdapter extends EntityInsertionAdapter<MyMotivation> {
    public MotivationInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "INSERT OR IGNORE INTO `my_motivations_table` (`id`,`motivationText`,`isFavorite`) VALUES (?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, MyMotivation entity) {
        if (entity.id == null) {//id: nullable.
            statement.bindNull(1);
        } else {
            statement.bindLong(1, (long) entity.id);
        }

        if (entity.motivationText == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, entity.motivationText);
        }

        // The flag is stored as 1 or 0, which the DAO reads back as true for any non-zero value.
        statement.bindLong(3, (long) (entity.isFavorite ? 1 : 0));
    }
}
