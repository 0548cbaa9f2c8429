/*
 * Room-generated implementation of the favourites DAO over favorite_motivations_table. Inserts and
 * deletes run as suspend calls on Room's transaction executor, each wrapped in its own
 * transaction. getAll reads the table once inside a coroutine, while observeAll returns LiveData
 * that re-runs the same query whenever the table changes. Both reads map rows through readAll(),
 * and the delete reuses one shared prepared statement that must be released after every use.
 */
package com.kk.grow.motivation.motivations.display_data.favorite_motivations.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.motivation.db.FavoriteMotivation;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room implementation of FavoriteMotivationsDao. Every write runs in its own transaction.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class FavoriteMotivationsDao_Impl implements FavoriteMotivationsDao {
  // The database every statement and transaction in this class runs against.
  private final RoomDatabase __db;

  // Built once in the constructor; it compiles the INSERT statement and binds a
  // FavoriteMotivation's fields into it.
  private final EntityInsertionAdapter<FavoriteMotivation> __insertionAdapterOfFavoriteMotivation;

  // A reusable compiled DELETE; callers acquire it, bind the values, run it and release it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  public FavoriteMotivationsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFavoriteMotivation = new EntityInsertionAdapter<FavoriteMotivation>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT means a constraint violation rolls back this statement and throws, so the
        // insert call fails instead of skipping the row.
        return "INSERT OR ABORT INTO `favorite_motivations_table` (`id`,`motivation_id`,`is_custom`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FavoriteMotivation value) {
        // A null id is bound as SQL NULL rather than a number, leaving the column value to the
        // table's own definition.
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.id);
        }
        stmt.bindLong(2, value.motivationId);
        // The boolean is stored as 1 or 0; readAll turns any non-zero value back into true.
        stmt.bindLong(3, value.isCustom ? 1 : 0);
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Both columns are matched, so removing the favourite for motivation 7 with isCustom false
        // leaves the row for custom motivation 7 in place.
        return "DELETE FROM favorite_motivations_table WHERE motivation_id = ? AND is_custom = ?";
      }
    };
  }

  @Override
  public Object insert(final FavoriteMotivation favoriteMotivation, final Continuation<? super Unit> continuation) {
    // The true flag makes Room run the callable on its transaction executor; the call suspends
    // until the insert is done.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The transaction commits only if setTransactionSuccessful is reached; an exception from
        // insert skips it, so endTransaction rolls the insert back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfFavoriteMotivation.insert(favoriteMotivation);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteById(final int motivationId, final boolean isCustom, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Parameters are bound before the transaction starts; index 1 is motivation_id and index 2
        // is is_custom, in the order of the placeholders in the SQL.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
        _stmt.bindLong(1, motivationId);
        _stmt.bindLong(2, isCustom ? 1 : 0);
        // Deletes every matching row; if none match, the delete affects 0 rows and still commits
        // without error.
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Releasing in finally returns the statement for reuse even when the delete throws.
          __preparedStmtOfDeleteById.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public LiveData<List<FavoriteMotivation>> observeAll() {
    // The query has no parameters, hence the argument count of 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM favorite_motivations_table", 0);
    // Watches favorite_motivations_table; while the LiveData is observed, each invalidation
    // re-runs call() on a background thread and posts the new list. The false flag means the query
    // is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"favorite_motivations_table"}, false, new Callable<List<FavoriteMotivation>>() {
      @Override
      public List<FavoriteMotivation> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return readAll(_cursor);
        } finally {
          _cursor.close();
        }
      }

      // The statement is needed for every re-query, so it is released only when this callable is
      // garbage-collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object getAll(final Continuation<? super List<FavoriteMotivation>> continuation) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM favorite_motivations_table", 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Runs as a non-transaction read; the cancellation signal lets the SQLite query stop if the
    // calling coroutine is cancelled.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<FavoriteMotivation>>() {
      @Override
      public List<FavoriteMotivation> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return readAll(_cursor);
        } finally {
          _cursor.close();
          // Released right after the single read, unlike observeAll, because this statement is
          // used only once.
          _statement.release();
        }
      }
    }, continuation);
  }

  // Column indexes are resolved by name once per cursor, and a missing column throws
  // IllegalArgumentException before any row is read. Rows keep the cursor's order, and an empty
  // table yields an empty list, never null.
  private static List<FavoriteMotivation> readAll(Cursor _cursor) {
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfMotivationId = CursorUtil.getColumnIndexOrThrow(_cursor, "motivation_id");
    final int _cursorIndexOfIsCustom = CursorUtil.getColumnIndexOrThrow(_cursor, "is_custom");
    // Sized to the row count to avoid regrowing the list.
    final List<FavoriteMotivation> _result = new ArrayList<FavoriteMotivation>(_cursor.getCount());
    while (_cursor.moveToNext()) {
      // A NULL id becomes a null Integer rather than 0, so rows without an id stay
      // distinguishable.
      final Integer _tmpId = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getInt(_cursorIndexOfId);
      // is_custom is read as an int and mapped to true for any non-zero value.
      _result.add(new FavoriteMotivation(_tmpId, _cursor.getInt(_cursorIndexOfMotivationId), _cursor.getInt(_cursorIndexOfIsCustom) != 0));
    }
    return _result;
  }
}
