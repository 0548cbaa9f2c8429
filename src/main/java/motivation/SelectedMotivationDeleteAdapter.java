package motivation;

import app.room.transaction.i0_2;
import app.room.transaction.z_2;

public final class SelectedMotivationDeleteAdapter extends i0_2 {

    public SelectedMotivationDeleteAdapter(z_2 database) {
        super(database);
    }

    @Override
    public final String c() {
        // There is no WHERE clause, so every row is removed.
        return "DELETE FROM selected_category_motivations_index_table";
    }
}
