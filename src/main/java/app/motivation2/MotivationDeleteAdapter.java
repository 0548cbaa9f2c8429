/*
 * Supplies the reusable statement that deletes one motivation row by id; MotivationDaoImpl binds
 * the id as parameter 1.
 */
package app.motivation2;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class MotivationDeleteAdapter extends SharedSQLiteStatement {
    public MotivationDeleteAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM my_motivations_table WHERE id = ?";
    }
}
