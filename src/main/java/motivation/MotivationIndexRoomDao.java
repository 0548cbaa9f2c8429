/*
 * Room-backed access to the rows of selected_category_motivations_index_table. Reads turn each row
 * into a SelectedCategoryMotivationIndex, either once through CoroutinesRoom.execute or as
 * LiveData that reruns whenever the invalidation tracker reports a table change. Writes either
 * insert with replace or delete every row, each inside its own transaction. The insert and delete
 * adapters are built once in the constructor on the same database the queries use, and the write
 * methods reuse them.
 */
package motivation;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;

import androidx.room.CoroutinesRoom;
import kotlin.Unit;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.RoomDatabaseKt;
import androidx.room.util.CursorUtil;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RoomDatabase;

public final class MotivationIndexRoomDao implements SelectedCategoryMotivationIndexDao {

    public final SelectedMotivationInsertAdapter insertAdapter;
    public final RoomDatabase database;
    public final SelectedMotivationDeleteAdapter deleteAdapter;

    @Override
    public final LiveData<List<SelectedCategoryMotivationIndex>> getIndexLiveData() {
        // The query is acquired once per call and reused by every LiveData refresh, so call() does
        // not release it.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM selected_category_motivations_index_table", 0);
        // The table name array tells the invalidation tracker which table's changes rerun the
        // callable.
        return this.database.getInvalidationTracker().createLiveData(new String[]{"selected_category_motivations_index_table"}, new Callable() {
            @Override
            public final Object call() throws Exception {
                Cursor cursor = MotivationIndexRoomDao.this.database.query(query);
                try {
                    // Column positions are looked up by name on each run. A missing column throws
                    // IllegalArgumentException instead of reading the wrong slot.
                    int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int motivationIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "motivation_id");
                    int isCustomColumn = CursorUtil.getColumnIndexOrThrow(cursor, "is_custom");
                    // The capacity is the row count, so the list never grows while it is filled.
                    // An empty table yields an empty list, not null.
                    ArrayList list = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        int id = cursor.getInt(idColumn);
                        int motivationId = cursor.getInt(motivationIdColumn);
                        // is_custom is stored as an integer, and any non-zero value reads as true;
                        // for example 1 gives true and 0 gives false.
                        boolean isCustom = cursor.getInt(isCustomColumn) != 0;
                        list.add(new SelectedCategoryMotivationIndex(id, motivationId, isCustom));
                    }
                    return list;
                } finally {
                    cursor.close();
                }
            }

            // The query is released only once the LiveData's callable is collected.
            @Override
            public final void finalize() {
                query.release();
            }
        });
    }

    @Override
    public final Object getCount(Continuation<? super Integer> continuation) {
        // The signal lets cancelling the coroutine abort the running query.
        CancellationSignal cancellationSignal = new CancellationSignal();
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM selected_category_motivations_index_table", 0);
        return CoroutinesRoom.execute(this.database, false, cancellationSignal, new Callable() {
            @Override
            public final Object call() throws Exception {
                Cursor cursor = MotivationIndexRoomDao.this.database.query(query);
                try {
                    // Returns null only when there is no first row or the value is NULL. COUNT(*)
                    // gives 0 for an empty table, so that case returns Integer 0.
                    return (cursor.moveToFirst() && !cursor.isNull(0)) ? Integer.valueOf(cursor.getInt(0)) : null;
                } finally {
                    cursor.close();
                    // This query serves a single run, so it is released right after use, unlike
                    // the LiveData one.
                    query.release();
                }
            }
        }, continuation);
    }

    @Override
    public final Object getAllIndices(Continuation<? super List<SelectedCategoryMotivationIndex>> continuation) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM selected_category_motivations_index_table", 0);
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new Callable() {
            @Override
            public final Object call() throws Exception {
                // The row mapping duplicates getIndexLiveData. Column or type changes must be made in
                // both places.
                Cursor cursor = MotivationIndexRoomDao.this.database.query(query);
                try {
                    int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int motivationIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "motivation_id");
                    int isCustomColumn = CursorUtil.getColumnIndexOrThrow(cursor, "is_custom");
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
                    query.release();
                }
            }
        }, continuation);
    }

    /**
     * Both adapters are bound to the same database that runs the reads, so writes and invalidation
     * go through one instance.
     */
    public MotivationIndexRoomDao(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new SelectedMotivationInsertAdapter(database);
        this.deleteAdapter = new SelectedMotivationDeleteAdapter(database);
    }

    @Override
    public final Object insertNewIndices(final List<SelectedCategoryMotivationIndex> list, Continuation<? super Unit> continuation) {
        // true asks Room to run the callable on its transaction dispatcher.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public final Unit call() {
                MotivationIndexRoomDao.this.database.beginTransaction();
                // endTransaction() runs even if the insert throws. setTransactionSuccessful() is
                // reached only when the insert completes.
                try {
                    // A row whose id is already stored replaces it (OR REPLACE).
                    MotivationIndexRoomDao.this.insertAdapter.insert(list);
                    MotivationIndexRoomDao.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    MotivationIndexRoomDao.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public final Object insertNewIndicesDeleteOldTransaction(List<SelectedCategoryMotivationIndex> list, Continuation<? super Unit> continuation) {
        // Runs SelectedMotivationsFunction inside withTransaction, so whatever the interface's
        // default implementation does with this DAO and list commits or rolls back as one unit.
        return RoomDatabaseKt.withTransaction(this.database, new SelectedMotivationsFunction(this, list), continuation);
    }

    @Override
    public final Object deleteAll(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public final Unit call() {
                // The statement is taken before the try so the finally block can always hand it
                // back. It is returned after endTransaction().
                SupportSQLiteStatement statement = MotivationIndexRoomDao.this.deleteAdapter.acquire();
                MotivationIndexRoomDao.this.database.beginTransaction();
                try {
                    // Removes every row. On an empty table it changes nothing and still commits.
                    statement.executeUpdateDelete();
                    MotivationIndexRoomDao.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    MotivationIndexRoomDao.this.database.endTransaction();
                    MotivationIndexRoomDao.this.deleteAdapter.release(statement);
                }
            }
        }, continuation);
    }
}
