/*
 * A reusable shared statement that clears the whole index table. deleteAll acquires it and
 * releases it after the transaction.
 */
package motivation;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;

public final class SelectedMotivationDeleteAdapter extends SharedSQLiteStatement {

    public SelectedMotivationDeleteAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM selected_category_motivations_index_table";
    }
}
