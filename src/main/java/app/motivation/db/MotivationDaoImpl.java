/*
 * Reads and writes motivation rows in preloaded_motivation_table through Room, and wraps each call
 * in CoroutinesRoom.execute so it completes through the caller's Continuation. Writes use two
 * reusable statements built in the constructor: insertAdapter for bulk INSERT OR REPLACE and
 * deleteAdapter for clearing the table, each inside an explicit transaction. Reads acquire a
 * pooled RoomSQLiteQuery, map cursor columns by name into RawMotivationEntity, and close the
 * cursor and release the query in finally. The categoriesIds list is stored as JSON text, encoded
 * and decoded by the same converter so that writes and reads agree.
 */
package app.motivation.db;

import android.database.Cursor;
import android.os.CancellationSignal;

import app.displaydata.CategoryListParser;

import androidx.room.util.CursorUtil;

import androidx.room.CoroutinesRoom;
import kotlin.Unit;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.collections.CollectionsKt;

import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.jvm.internal.Intrinsics;

import com.squareup.moshi.JsonAdapter;

import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

public final class MotivationDaoImpl implements MotivationDao {

    /**
     * Shared by bind and both row readers; its integerListAdapter turns the category id list into
     * JSON text and back again.
     */
    public final CategoryListParser converter;

    /**
     * Built once in the constructor and reused by every insertAll call; its statement text comes
     * from createQuery below.
     */
    public final EntityInsertionAdapter insertAdapter;

    /**
     * A reusable compiled DELETE; deleteAll must acquire it and release it back on every path,
     * including failure.
     */
    public final DeleteAllQuery deleteAdapter;

    public final RoomDatabase database;

    /**
     * Every statement, query and transaction in this class runs against the database passed here.
     */
    public MotivationDaoImpl(RoomDatabase database) {
        this.converter = new CategoryListParser();
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter(database) {
            @Override
            public final String createQuery() {
                // Parameters bind in column order, 1 to 7. A row that conflicts on a unique key
                // replaces the old row instead of failing. nullif(?, 0) binds NULL for databaseId
                // when it is 0, e.g. databaseId 0 is written as NULL, while databaseId 12 is
                // written as 12.
                return "INSERT OR REPLACE INTO `preloaded_motivation_table` (`databaseId`,`id`,`enMale`,`enFemale`,`ruMale`,`ruFemale`,`categoriesIds`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            }

            @Override
            public final void bind(SupportSQLiteStatement statement, Object value) {
                // Room hands each list element to bind; insertAll only passes a
                // List<RawMotivationEntity>, so the cast holds.
                RawMotivationEntity entity = (RawMotivationEntity) value;
                statement.bindLong(1, entity.databaseId);

                statement.bindLong(2, entity.id);

                // The four text fields may be null on the entity, so each one binds SQL NULL
                // rather than passing null to bindString.
                String enMale = entity.enMale;
                if (enMale == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, enMale);
                }
                String enFemale = entity.enFemale;
                if (enFemale == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, enFemale);
                }
                String ruMale = entity.ruMale;
                if (ruMale == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, ruMale);
                }
                String ruFemale = entity.ruFemale;
                if (ruFemale == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, ruFemale);
                }
                // The entity constructor rejects a null categoriesIds, so this always binds JSON
                // text, e.g. the list [3, 8] is stored as "[3,8]".
                statement.bindString(7, ((JsonAdapter) converter.integerListAdapter).toJson(entity.categoriesIds));
            }
        };
        this.deleteAdapter = new DeleteAllQuery(database);
    }

    /**
     * Keeps the unconditional delete as a SharedSQLiteStatement so its compiled statement can be
     * reused across deleteAll calls.
     */
    public static final class DeleteAllQuery extends SharedSQLiteStatement {
        public DeleteAllQuery(RoomDatabase database) {
            super(database);
        }

        @Override
        public final String createQuery() {
            // No WHERE clause: every row in the table is removed.
            return "DELETE FROM preloaded_motivation_table";
        }
    }

    @Override
    public Object getById(final int id, Continuation<? super RawMotivationEntity> continuation) {
        // One placeholder, so the pooled query is sized for one argument; the finally block below
        // must release it.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM preloaded_motivation_table WHERE id =?", 1);
        statement.bindLong(1, id);
        final CancellationSignal cancellationSignal = new CancellationSignal();
        // Reads pass CoroutinesRoom.execute a CancellationSignal; the writes below run without
        // one.
        return CoroutinesRoom.execute(this.database, false, cancellationSignal, new Callable<RawMotivationEntity>() {
            @Override
            public RawMotivationEntity call() throws Exception {
                Cursor cursor = database.query(statement);
                try {
                    // Columns are looked up by name, so the column order of SELECT * does not
                    // matter; a missing column throws before any row is read.
                    final int databaseIdColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "databaseId");
                    final int idColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    final int enMaleColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "enMale");
                    final int enFemaleColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "enFemale");
                    final int ruMaleColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ruMale");
                    final int ruFemaleColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ruFemale");
                    final int categoriesIdsColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "categoriesIds");

                    RawMotivationEntity result = null;
                    // Only the first matching row is used, and no match yields null. For example,
                    // if id 7 matches two rows, the first one the cursor returns wins.
                    if (cursor.moveToFirst()) {
                        final int databaseId;
                        databaseId = cursor.getInt(databaseIdColumnIndex);
                        final int id;
                        id = cursor.getInt(idColumnIndex);
                        final String enMale;
                        if (cursor.isNull(enMaleColumnIndex)) {
                            enMale = null;
                        } else {
                            enMale = cursor.getString(enMaleColumnIndex);
                        }
                        final String enFemale;
                        if (cursor.isNull(enFemaleColumnIndex)) {
                            enFemale = null;
                        } else {
                            enFemale = cursor.getString(enFemaleColumnIndex);
                        }
                        final String ruMale;
                        if (cursor.isNull(ruMaleColumnIndex)) {
                            ruMale = null;
                        } else {
                            ruMale = cursor.getString(ruMaleColumnIndex);
                        }
                        final String ruFemale;
                        if (cursor.isNull(ruFemaleColumnIndex)) {
                            ruFemale = null;
                        } else {
                            ruFemale = cursor.getString(ruFemaleColumnIndex);
                        }
                        final String _tmp;
                        if (cursor.isNull(categoriesIdsColumnIndex)) {
                            _tmp = null;
                        } else {
                            _tmp = cursor.getString(categoriesIdsColumnIndex);
                        }
                        // A NULL categoriesIds column makes this check throw, so the fallback
                        // below only covers JSON that parses to null, such as the text null.
                        Intrinsics.checkNotNullParameter(_tmp, "value");
                        List<Integer> categoriesIds;
                        categoriesIds = (List<Integer>) ((JsonAdapter) converter.integerListAdapter).fromJson(_tmp);
                        // Falls back to an empty list so the entity never receives a null list.
                        if (categoriesIds == null) {
                            categoriesIds = CollectionsKt.emptyList();
                        }
                        // The constructor rejects a null enMale or ruMale, so a row with either
                        // column NULL throws here.
                        result = new RawMotivationEntity(databaseId, id, enMale, enFemale, ruMale, ruFemale, categoriesIds);
                    }
                    return result;
                } finally {
                    // Runs whether mapping succeeded or threw, so the pooled query goes back to
                    // the pool on every exit.
                    cursor.close();
                    statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object insertAll(final List<RawMotivationEntity> motivations, Continuation<? super Unit> continuation) {
        // true marks the block as transactional for CoroutinesRoom, which matches the explicit
        // beginTransaction inside.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // All rows go in one transaction. setTransactionSuccessful is reached only after
                // every insert succeeds, while endTransaction runs on any exit.
                database.beginTransaction();
                try {
                    // Each element goes through the INSERT OR REPLACE above; an empty list inserts
                    // nothing but still commits.
                    insertAdapter.insert(motivations);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteAll(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // The statement is taken before beginTransaction and handed back to deleteAdapter
                // only after endTransaction, in finally.
                SupportSQLiteStatement statement = deleteAdapter.acquire();
                database.beginTransaction();
                try {
                    // The number of deleted rows is discarded, so callers only receive Unit.
                    statement.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    deleteAdapter.release(statement);
                }
            }
        }, continuation);
    }

    @Override
    public Object getAll(Continuation<? super List<RawMotivationEntity>> continuation) {
        // No placeholders, so the query is acquired with zero arguments.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM preloaded_motivation_table", 0);
        final CancellationSignal cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(this.database, false, cancellationSignal, new Callable<List<RawMotivationEntity>>() {
            @Override
            public List<RawMotivationEntity> call() throws Exception {
                Cursor cursor = database.query(statement);
                try {
                    final int databaseIdColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "databaseId");
                    final int idColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    final int enMaleColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "enMale");
                    final int enFemaleColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "enFemale");
                    final int ruMaleColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ruMale");
                    final int ruFemaleColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ruFemale");
                    final int categoriesIdsColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "categoriesIds");

                    // Presized to the row count; an empty table yields an empty list, not null.
                    final List<RawMotivationEntity> result = new ArrayList<RawMotivationEntity>(cursor.getCount());
                    // The cursor starts before the first row, so moveToNext visits each row once,
                    // in cursor order.
                    while (cursor.moveToNext()) {
                        final int databaseId;
                        databaseId = cursor.getInt(databaseIdColumnIndex);
                        final int id;
                        id = cursor.getInt(idColumnIndex);
                        final String enMale;
                        if (cursor.isNull(enMaleColumnIndex)) {
                            enMale = null;
                        } else {
                            enMale = cursor.getString(enMaleColumnIndex);
                        }
                        final String enFemale;
                        if (cursor.isNull(enFemaleColumnIndex)) {
                            enFemale = null;
                        } else {
                            enFemale = cursor.getString(enFemaleColumnIndex);
                        }
                        final String ruMale;
                        if (cursor.isNull(ruMaleColumnIndex)) {
                            ruMale = null;
                        } else {
                            ruMale = cursor.getString(ruMaleColumnIndex);
                        }
                        final String ruFemale;
                        if (cursor.isNull(ruFemaleColumnIndex)) {
                            ruFemale = null;
                        } else {
                            ruFemale = cursor.getString(ruFemaleColumnIndex);
                        }
                        final String _tmp;
                        if (cursor.isNull(categoriesIdsColumnIndex)) {
                            _tmp = null;
                        } else {
                            _tmp = cursor.getString(categoriesIdsColumnIndex);
                        }
                        // Same rule as getById: a NULL categoriesIds column throws here, while
                        // JSON null falls back to an empty list.
                        Intrinsics.checkNotNullParameter(_tmp, "value");
                        List<Integer> categoriesIds;
                        categoriesIds = (List<Integer>) ((JsonAdapter) converter.integerListAdapter).fromJson(_tmp);
                        if (categoriesIds == null) {
                            categoriesIds = CollectionsKt.emptyList();
                        }

                        // A row with NULL enMale or ruMale throws in the constructor, and that
                        // aborts the whole list.
                        final RawMotivationEntity item = new RawMotivationEntity(databaseId, id, enMale, enFemale, ruMale, ruFemale, categoriesIds);
                        result.add(item);
                    }
                    return result;
                } finally {
                    cursor.close();
                    statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object count(Continuation<? super Integer> continuation) {
        // COUNT(*) returns one row holding the total, e.g. 40 stored motivations give 40.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM preloaded_motivation_table", 0);
        final CancellationSignal cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(this.database, false, cancellationSignal, new Callable<Integer>() {
            @Override
            public Integer call() {
                final Cursor cursor = database.query(statement);
                try {
                    final Integer result;
                    // Column 0 holds the count; the result is boxed so that the null branches can
                    // pass null to the Continuation.
                    if (cursor.moveToFirst()) {
                        if (cursor.isNull(0)) {
                            result = null;
                        } else {
                            result = cursor.getInt(0);
                        }
                    } else {
                        result = null;
                    }
                    return result;
                }
                finally {
                    cursor.close();
                    statement.release();
                }
            }
        }, continuation);
    }
}
