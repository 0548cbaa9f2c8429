/*
 * Implements the preloaded-category DAO on a Room database. Reads and counts run as cancellable
 * coroutine queries that skip rows whose shouldIgnore flag is true. Inserts and the bulk delete
 * run as write transactions. Rows are mapped to entities inline in getAll. Writes go through the
 * insertion adapter and the reusable delete statement, which are built once in the constructor and
 * kept for the object's lifetime. Each call hands a Callable to CoroutinesRoom.execute, which runs
 * it on Room's executor and resumes the given continuation with its result.
 */
package app.category.db;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;

import androidx.room.CoroutinesRoom;
import kotlin.Unit;

import com.kk.grow.motivation.motivations.raw_data.raw_data_db.raw_category.RawCategoryEntity;

import kotlin.coroutines.Continuation;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class PreloadedCategoryDao_Impl implements PreloadedCategoryDao {
    /**
     * Shared by every insertAll call; it owns the compiled INSERT OR REPLACE statement and binds
     * each entity into it.
     */
    public final PreloadedCategoryInsertAdapter __insertAdapterOfRawCategoryEntity;
    public final RoomDatabase __db;
    /**
     * Reused across deleteAll calls; it must be acquired and released around each use.
     */
    public final PreloadedCategoryDeleteAllStatement __preparedStmtOfDeleteAll;
    public PreloadedCategoryDao_Impl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertAdapterOfRawCategoryEntity = new PreloadedCategoryInsertAdapter(__db);
        this.__preparedStmtOfDeleteAll = new PreloadedCategoryDeleteAllStatement(__db);
    }

    @Override
    public Object getAll(final Continuation<? super List<RawCategoryEntity>> continuation) {
        // Rows whose shouldIgnore is NULL or 0 are returned, and only a non-zero flag excludes a
        // row, so entities inserted with a null flag still appear.
        final String _sql = "SELECT * FROM preloaded_categories_table WHERE shouldIgnore IS NULL OR NOT shouldIgnore";
        // The query has no bind arguments, hence 0 parameters; the pooled query object is released
        // in the finally block below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        // false means the read needs no transaction; the cancellation signal lets coroutine
        // cancellation abort the running query.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<RawCategoryEntity>>() {
            @Override
            public List<RawCategoryEntity> call() throws Exception {
                final Cursor _cursor = __db.query(_statement);
                try {
                    // Column indexes are resolved once before the loop; a missing column throws
                    // rather than reading the wrong field.
                    final int _cursorIndexOfDatabaseId = CursorUtil.getColumnIndexOrThrow(_cursor, "databaseId");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
                    final int _cursorIndexOfShouldIgnore = CursorUtil.getColumnIndexOrThrow(_cursor, "shouldIgnore");
                    // Presized to the cursor's row count so the list does not regrow.
                    final List<RawCategoryEntity> _result = new ArrayList<RawCategoryEntity>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final RawCategoryEntity _item;
                        final int _tmpDatabaseId;
                        _tmpDatabaseId = _cursor.getInt(_cursorIndexOfDatabaseId);
                        final String _tmpName;
                        // name is nullable in the entity, so a NULL column stays null instead of
                        // being read as a string.
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final int _tmpOrder;
                        _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
                        final Boolean _tmpShouldIgnore;
                        final Integer _tmp;
                        // shouldIgnore is stored as an integer: NULL maps to null, 0 to false, and
                        // any other value, such as 1, to true.
                        if (_cursor.isNull(_cursorIndexOfShouldIgnore)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(_cursorIndexOfShouldIgnore);
                        }
                        if (_tmp == null) {
                            _tmpShouldIgnore = null;
                        } else {
                            _tmpShouldIgnore = _tmp != 0;
                        }
                        _item = new RawCategoryEntity(_tmpDatabaseId,_tmpName,_tmpId,_tmpOrder,_tmpShouldIgnore);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Runs even when mapping throws, so both the cursor and the pooled query are
                    // always given back.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object insertAll(final List<RawCategoryEntity> list,
            final Continuation<? super Unit> continuation) {
        // true marks this as a transactional write, so Room runs it on its transaction executor.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // One transaction for the whole list: if any row fails, setTransactionSuccessful
                // is skipped and endTransaction rolls back every row of the batch.
                __db.beginTransaction();
                try {
                    __insertAdapterOfRawCategoryEntity.insert(list);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object count(final Continuation<? super Integer> continuation) {
        // Uses the same filter as getAll, so the count matches the number of rows getAll returns.
        final String _sql = "SELECT COUNT(*) FROM preloaded_categories_table  WHERE shouldIgnore IS NULL OR NOT shouldIgnore";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                final Cursor _cursor = __db.query(_statement);
                try {
                    final Integer _result;
                    // COUNT(*) yields one row, so these null branches only cover an empty cursor
                    // or a null cell; callers still receive a nullable Integer.
                    if (_cursor.moveToFirst()) {
                        final Integer _tmp;
                        if (_cursor.isNull(0)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(0);
                        }
                        _result = _tmp;
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteAll(final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // Acquired before the transaction and released in finally, so the shared statement
                // is returned even if the delete fails.
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
                __db.beginTransaction();
                try {
                    // Removes every row, including those flagged shouldIgnore, unlike the filtered
                    // reads.
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfDeleteAll.release(_stmt);
                }
            }
        }, continuation);
    }
}
