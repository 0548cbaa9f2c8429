package motivation;

import d1.f_2;

import app.room.transaction.l_2;
import app.room.transaction.z_2;

public final class SelectedMotivationInsertAdapter extends l_2 {
    @Override
    public final void e(f_2 statement, Object obj) {
        SelectedCategoryMotivationIndex index = (SelectedCategoryMotivationIndex) obj;
        // Bind indexes are 1-based and follow the column order in c().
        statement.k0(1, index.id);
        statement.k0(2, index.motivationId);
        // The boolean is stored as 1 or 0 and read back as nonzero.
        statement.k0(3, (long) (index.isCustom ? 1 : 0));
    }

    public SelectedMotivationInsertAdapter(z_2 database) {
        super(database);
    }

    @Override
    public final String c() {
        // nullif stores an id of 0 as NULL. OR IGNORE skips rows that break a constraint instead
        // of failing the batch.
        return "INSERT OR IGNORE INTO `selected_category_motivations_index_table` (`id`,`motivation_id`,`is_custom`) VALUES (nullif(?, 0),?,?)";
    }
}
