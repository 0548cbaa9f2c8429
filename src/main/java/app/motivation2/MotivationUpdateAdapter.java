/*
 * Supplies the reusable statement that replaces one motivation's text by id; parameter 1 is the
 * text and 2 is the id.
 */
package app.motivation2;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class MotivationUpdateAdapter extends SharedSQLiteStatement {
    public MotivationUpdateAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "UPDATE my_motivations_table SET motivationText =? WHERE id = ?";
    }
}
