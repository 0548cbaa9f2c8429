package motivation;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;

import cb.n_2;
import cb.p_2;

import d1.f_2;

import coroutines.d_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.room.transaction.c0_2;
import app.room.transaction.e0_2;
import app.room.transaction.z_2;

public final class MotivationIndexRoomDao implements SelectedCategoryMotivationIndexDao {

    public final SelectedMotivationInsertAdapter insertAdapter;
    public final z_2 database;
    public final SelectedMotivationDeleteAdapter deleteAdapter;

    @Override
    public final LiveData<List<SelectedCategoryMotivationIndex>> getAllLive() {
        final e0_2 query = e0_2.d("SELECT * FROM selected_category_motivations_index_table", 0);
        return this.database.e.c(new String[]{"selected_category_motivations_index_table"}, new Callable() {
            @Override
            public final Object call() throws Exception {
                Cursor cursor = MotivationIndexRoomDao.this.database.n(query);
                try {
                    int idColumn = b1.b_2.a(cursor, "id");
                    int motivationIdColumn = b1.b_2.a(cursor, "motivation_id");
                    int isCustomColumn = b1.b_2.a(cursor, "is_custom");
                    // An empty table yields an empty list, not null.
                    ArrayList list = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        int id = cursor.getInt(idColumn);
                        int motivationId = cursor.getInt(motivationIdColumn);
                        // Any nonzero is_custom reads as true, matching the 1 or 0 the insert
                        // adapter writes.
                        boolean isCustom = cursor.getInt(isCustomColumn) != 0;
                        list.add(new SelectedCategoryMotivationIndex(id, motivationId, isCustom));
                    }
                    return list;
                } finally {
                    // Only the cursor is closed here. The query stays alive for later runs and is
                    // released in finalize.
                    cursor.close();
                }
            }

            // The query is released only once the LiveData's callable is collected.
            @Override
            public final void finalize() {
                query.e();
            }
        });
    }

    @Override
    public final Object getCount(d_2<? super Integer> continuation) {
        CancellationSignal cancellationSignal = new CancellationSignal();
        final e0_2 query = e0_2.d("SELECT COUNT(*) FROM selected_category_motivations_index_table", 0);
        return n_2.h(this.database, cancellationSignal, new Callable() {
            @Override
            public final Object call() throws Exception {
                Cursor cursor = MotivationIndexRoomDao.this.database.n(query);
                try {
                    // COUNT(*) always returns one row, so an empty table gives 0. The null branch
                    // is only a guard.
                    return (cursor.moveToFirst() && !cursor.isNull(0)) ? Integer.valueOf(cursor.getInt(0)) : null;
                } finally {
                    cursor.close();
                    // The query is released after this run, so this callable must not run a second
                    // time.
                    query.e();
                }
            }
        }, continuation);
    }

    @Override
    public final Object getAll(d_2<? super List<SelectedCategoryMotivationIndex>> continuation) {
        final e0_2 query = e0_2.d("SELECT * FROM selected_category_motivations_index_table", 0);
        return n_2.h(this.database, new CancellationSignal(), new Callable() {
            @Override
            public final Object call() throws Exception {
                // The row mapping duplicates getAllLive. Column or type changes must be made in
                // both places.
                Cursor cursor = MotivationIndexRoomDao.this.database.n(query);
                try {
                    int idColumn = b1.b_2.a(cursor, "id");
                    int motivationIdColumn = b1.b_2.a(cursor, "motivation_id");
                    int isCustomColumn = b1.b_2.a(cursor, "is_custom");
                    ArrayList list = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        int id = cursor.getInt(idColumn);
                        int motivationId = cursor.getInt(motivationIdColumn);
                        boolean isCustom = cursor.getInt(isCustomColumn) != 0;
                        list.add(new SelectedCategoryMotivationIndex(id, motivationId, isCustom));
                    }
                    return list;
                } finally {
                    cursor.close();
                    query.e();
                }
            }
        }, continuation);
    }

    public MotivationIndexRoomDao(z_2 database) {
        this.database = database;
        this.insertAdapter = new SelectedMotivationInsertAdapter(database);
        this.deleteAdapter = new SelectedMotivationDeleteAdapter(database);
    }

    @Override
    public final Object insertAll(final List<SelectedCategoryMotivationIndex> list, d_2<? super p_2> continuation) {
        return n_2.i(this.database, new Callable<p_2>() {
            @Override
            public final p_2 call() {
                MotivationIndexRoomDao.this.database.c();
                // database.k() runs even if the insert throws. database.o() is reached only when
                // the insert completes.
                try {
                    // Rows that conflict are skipped by OR IGNORE rather than replaced.
                    MotivationIndexRoomDao.this.insertAdapter.f(list);
                    MotivationIndexRoomDao.this.database.o();
                    return p_2.a;
                } finally {
                    MotivationIndexRoomDao.this.database.k();
                }
            }
        }, continuation);
    }

    @Override
    public final Object insertNewIndicesDeleteOld(List<SelectedCategoryMotivationIndex> list, d_2<? super p_2> continuation) {
        // The replace logic lives in SelectedMotivationsFunction, which calls back into this dao.
        return c0_2.b(this.database, new SelectedMotivationsFunction(this, list), continuation);
    }

    public final Object deleteAll(d_2<? super p_2> continuation) {
        return n_2.i(this.database, new Callable<p_2>() {
            @Override
            public final p_2 call() {
                // The statement is taken before the try so the finally block can always hand it
                // back. It is returned after database.k().
                f_2 statement = MotivationIndexRoomDao.this.deleteAdapter.a();
                MotivationIndexRoomDao.this.database.c();
                try {
                    statement.K();
                    MotivationIndexRoomDao.this.database.o();
                    return p_2.a;
                } finally {
                    MotivationIndexRoomDao.this.database.k();
                    MotivationIndexRoomDao.this.deleteAdapter.d(statement);
                }
            }
        }, continuation);
    }
}
