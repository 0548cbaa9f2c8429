/*
 * Implements motivation storage on a Room database with hand-written SQL. Writes run through
 * CoroutinesRoom.execute inside a transaction. Insert hands binding to MotivationInsertAdapter,
 * while update and delete reuse the shared statements of MotivationUpdateAdapter and
 * MotivationDeleteAdapter, which are acquired, bound, executed and released on each call. Reads
 * map cursor rows to MyMotivation by looking up the id, motivationText and isFavorite columns by
 * name. getAllLiveData reruns its query whenever my_motivations_table changes, while getAll and
 * getById run at once and must be called off the main thread.
 */
package app.motivation2;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class MotivationDaoImpl implements MotivationDao {
    /**
     * Shared by the three adapters built in the constructor and by every query.
     */
    public final RoomDatabase database;
    public final MotivationInsertAdapter insertAdapter;
    public final MotivationUpdateAdapter updateAdapter;
    public final MotivationDeleteAdapter deleteAdapter;

    public MotivationDaoImpl(RoomDatabase database) {
        super();
        this.database = database;
        /////////inserting.
        this.insertAdapter = new MotivationInsertAdapter(database);
        //////////updating.
        this.updateAdapter = new MotivationUpdateAdapter(database);
        //////////deleting.
        this.deleteAdapter = new MotivationDeleteAdapter(database);
    }

    //inserting.
    @Override
    public Object insert(final MyMotivation motivation, Continuation continuation) {
        // runs the callable for the given continuation
        return CoroutinesRoom.execute(this.database, true, new Callable() {
            @Override
            public final Unit call() {
                // The row is committed only if setTransactionSuccessful is reached; if insert
                // throws, endTransaction in finally rolls it back.
                MotivationDaoImpl.this.database.beginTransaction();
                try {
                    // Because of INSERT OR IGNORE, a row whose id already exists is skipped
                    // silently instead of failing.
                    MotivationDaoImpl.this.insertAdapter.insert(motivation);
                    MotivationDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    MotivationDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public LiveData<List<MyMotivation>> getAllLiveData() {
        // Newest first by id. The query is kept for the life of the callable because every reload
        // of the LiveData reuses it.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM my_motivations_table ORDER BY id DESC", 0);
        //invalidate: 데이터가 변경했을때를 다시 간지함.
        return MotivationDaoImpl.this.database.getInvalidationTracker().createLiveData(new String[]{"my_motivations_table"}, new Callable() {
            @Override
            public final List<MyMotivation> call() {
                Cursor cursor = MotivationDaoImpl.this.database.query(query);
                try {
                    // Columns are found by name on each load; a missing column throws instead of
                    // reading the wrong data.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int textIndex = CursorUtil.getColumnIndexOrThrow(cursor, "motivationText");
                    int favoriteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isFavorite");
                    List motivations = new ArrayList(cursor.getCount());

                    while (cursor.moveToNext()) {
                        Integer id;
                        // The id is read as Integer so a NULL id stays null rather than becoming
                        // 0.
                        if (cursor.isNull(idIndex)) {
                            id = null;
                        } else {
                            id = cursor.getInt(idIndex);
                        }

                        MyMotivation alpha;
                        // The flag is stored as an integer, and any non-zero value reads as true:
                        // 1 gives true, 0 gives false.
                        alpha = new MyMotivation(id, cursor.isNull(textIndex) ? null : cursor.getString(textIndex), cursor.getInt(favoriteIndex) != 0);
                        motivations.add(alpha);
                    }
                    return motivations;
                } finally {
                    // Only the cursor is closed per load; the query stays open for the next
                    // reload.
                    cursor.close();
                }
            }

            @Override
            public final void finalize() {
                // The query goes back to Room's pool only when the callable itself is finalized.
                query.release();
            }
        });
    }

    @Override
    public List<MyMotivation> getAll() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM my_motivations_table ORDER BY id DESC", 0);
        // Throws when called on the main thread, unless the database was built to allow
        // main-thread queries.
        this.database.assertNotMainThread();
        Cursor cursor = this.database.query(query);

        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int textIndex = CursorUtil.getColumnIndexOrThrow(cursor, "motivationText");
            int favoriteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isFavorite");
            ArrayList motivations = new ArrayList(cursor.getCount());

            // The outer loop runs once: the inner loop drains the cursor and the return leaves.
            while (true) {
                while (cursor.moveToNext()) {
                    Integer rowId;
                    if (cursor.isNull(idIndex)) {
                        rowId = null;
                    } else {
                        rowId = cursor.getInt(idIndex);
                    }

                    Integer id = rowId;
                    String motivationText = null;
                    boolean isFavorite;
                    if (!cursor.isNull(textIndex)) {
                        motivationText = cursor.getString(textIndex);
                    }
                    isFavorite = cursor.getInt(favoriteIndex) != 0;
                    motivations.add(new MyMotivation(id, motivationText, isFavorite));
                }
                return (List) motivations;
            }
        } finally {
            cursor.close();
            // Unlike the LiveData path, the query is used once, so it is released here.
            query.release();
        }
    }

    @Override
    public MyMotivation getById(int id) {
        // Starts true and is cleared only when the stored flag is 0, the same rule the list reads
        // use.
        boolean isFavorite = true;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM my_motivations_table WHERE id =?", 1);
        // SQL parameter indexes start at 1.
        query.bindLong(1, (long) id);
        this.database.assertNotMainThread();
        Cursor cursor = this.database.query(query);

        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int textIndex = CursorUtil.getColumnIndexOrThrow(cursor, "motivationText");
            int favoriteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isFavorite");
            MyMotivation motivation = null;
            // Only the first row is read; when no row matches, the method returns null.
            if (cursor.moveToFirst()) {
                Integer rowId;
                if (cursor.isNull(idIndex)) {
                    rowId = null;
                } else {
                    rowId = cursor.getInt(idIndex);
                }
                Integer foundId = rowId;
                String motivationText = null;
                if (!cursor.isNull(textIndex)) {
                    motivationText = cursor.getString(textIndex);
                }

                if (cursor.getInt(favoriteIndex) == 0) {
                    isFavorite = false;
                }
                motivation = new MyMotivation(foundId, motivationText, isFavorite);
            }
            return (MyMotivation) motivation;
        } finally {
            cursor.close();
            query.release();
        }
    }

    //updating.
    @Override
    public Object updateText(final int id, final String motivationText, Continuation continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable< Unit >() {
            @Override
            public final Unit call() {
                // The shared compiled statement is handed out when free, otherwise a new one; the
                // release in finally makes it reusable.
                SupportSQLiteStatement updateStatement = MotivationDaoImpl.this.updateAdapter.acquire();
                if (motivationText == null) {
                    // Index 1 is the SET value and 2 is the WHERE id, in the order of the "?"
                    // marks in MotivationUpdateAdapter.
                    updateStatement.bindNull(1);
                } else {
                    updateStatement.bindString(1, motivationText);
                }

                updateStatement.bindLong(2, (long) id);
                MotivationDaoImpl.this.database.beginTransaction();

                try {
                    // An id with no row changes zero rows without error; the count is discarded.
                    updateStatement.executeUpdateDelete();
                    MotivationDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    MotivationDaoImpl.this.database.endTransaction();
                    MotivationDaoImpl.this.updateAdapter.release(updateStatement);
                }
            }
        }, continuation);
    }

    //deleting.
    @Override
    public Object deleteById(final int id, Continuation continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable< Unit >() {
            @Override
            public final Unit call() {
                SupportSQLiteStatement deleteStatement = MotivationDaoImpl.this.deleteAdapter.acquire();
                deleteStatement.bindLong(1, (long) id);
                MotivationDaoImpl.this.database.beginTransaction();
                try {
                    // As with update, deleting an id that has no row is not an error.
                    deleteStatement.executeUpdateDelete();
                    MotivationDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    MotivationDaoImpl.this.database.endTransaction();
                    // Released after endTransaction, so the statement is free for the next call
                    // even when execution throws.
                    MotivationDaoImpl.this.deleteAdapter.release(deleteStatement);
                }
            }
        }, continuation);
    }
}
