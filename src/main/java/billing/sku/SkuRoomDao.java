/*
 * Implements SkuDetailsStore against the sku_items table of a Room database. Writes go through a
 * reusable insert adapter or a shared UPDATE statement, reads build SkuEntity objects from
 * cursors, and observeAll exposes the whole table as LiveData that re-queries whenever sku_items
 * is invalidated. Blocking calls assert they are off the main thread. saveDetails runs the
 * helper's lookup-then-write sequence inside an outer transaction; the inner insert or update
 * opens a nested one.
 */
package billing.sku;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import com.android.billingclient.api.SkuDetails;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.RoomSQLiteQuery;
import androidx.room.RoomDatabase;

import androidx.room.util.CursorUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Hand-written data access for the sku_items table; each write runs between beginTransaction() and
 * endTransaction(), with setTransactionSuccessful() reached only on success.
 */
public final class SkuRoomDao implements SkuDetailsStore{
   public final SkuInsertAdapter insertAdapter;
   /**
    * Hands out one compiled UPDATE statement; each acquire is paired with a release in
    * updateOriginalJson.
    */
   public final SkuUpdateQuery updateAdapter;
   public final RoomDatabase database;

   public SkuRoomDao(final RoomDatabase database) {
      this.insertAdapter=new SkuInsertAdapter(database);
      this.updateAdapter=new SkuUpdateQuery(database);
      this.database=database;
   }

   public void insert(final SkuEntity details){
      // Fails fast on the main thread unless the database allows main-thread queries.
      database.assertNotMainThread();
      database.beginTransaction();
      try {
         insertAdapter.insert(details);
         database.setTransactionSuccessful();
      } finally {
         // Runs even when the insert throws, so the transaction is always ended.
         database.endTransaction();
      }
   }

   public LiveData<List<SkuEntity>> observeAll() {
      // Takes no bind arguments; the statement is kept for the LiveData's lifetime and goes back
      // to Room's pool only when the callable is finalized.
      final RoomSQLiteQuery _statement=RoomSQLiteQuery.acquire("SELECT * FROM sku_items",0);
      // The callable re-runs off the main thread whenever sku_items is invalidated while the
      // LiveData is observed, producing a fresh list each time.
      return database.getInvalidationTracker().createLiveData(new String[] {"sku_items"},new Callable<List<SkuEntity>>() {
         public List<SkuEntity> call() throws Exception {
            Cursor _cursor=database.query(_statement);
            try {
               // Column indexes are looked up once per run rather than per row; a missing column
               // throws.
               final int _cursorIndexOfId=CursorUtil.getColumnIndexOrThrow(_cursor,"id");
               final int _cursorIndexOfSku=CursorUtil.getColumnIndexOrThrow(_cursor,"sku");
               final int _cursorIndexOfOriginalJson=CursorUtil.getColumnIndexOrThrow(_cursor,"originalJson");
               // Sized from the row count; an empty table yields an empty list, never null.
               final List<SkuEntity> _result=new ArrayList<SkuEntity>(_cursor.getCount());
               while(_cursor.moveToNext()) {
                  final SkuEntity _item;
                  final int _tmpId;
                  _tmpId=_cursor.getInt(_cursorIndexOfId);
                  final String _tmpSku;
                  if (_cursor.isNull(_cursorIndexOfSku)) {
                     _tmpSku=null;
                  }
                  else {
                     _tmpSku=_cursor.getString(_cursorIndexOfSku);
                  }
                  final String _tmpOriginalJson;
                  if (_cursor.isNull(_cursorIndexOfOriginalJson)) {
                     _tmpOriginalJson=null;
                  }
                  else {
                     _tmpOriginalJson=_cursor.getString(_cursorIndexOfOriginalJson);
                  }
                  _item=new SkuEntity(_tmpId,_tmpSku,_tmpOriginalJson);
                  _result.add(_item);
               }
               return _result;
            } finally {
               _cursor.close();
            }
          }

         @Override
         protected void finalize() {
            _statement.release();
          }
      });
  }

  public void updateOriginalJson(String sku,final String originalJson){
    database.assertNotMainThread();
    // Placeholder 1 is the new JSON and 2 the sku, matching the SET and then the WHERE in
    // SkuUpdateQuery.
    final SupportSQLiteStatement _stmt=updateAdapter.acquire();
    _stmt.bindString(1,originalJson);
    _stmt.bindString(2,sku);
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      // The statement is released after the transaction ends, whether or not the update succeeded,
      // so it can be reused.
      database.endTransaction();
      updateAdapter.release(_stmt);
    }
  }

  public SkuEntity findBySku(String sku){
    // Only the first matching row is read; further rows with the same sku are ignored, and no
    // match returns null.
    final RoomSQLiteQuery _statement=RoomSQLiteQuery.acquire("SELECT * FROM sku_items WHERE sku == ?",1);
    _statement.bindString(1,sku);
    database.assertNotMainThread();
    final SkuEntity _result;
    final Cursor _cursor=database.query(_statement);
    try {
      final int _cursorIndexOfId=CursorUtil.getColumnIndexOrThrow(_cursor,"id");
      final int _cursorIndexOfSku=CursorUtil.getColumnIndexOrThrow(_cursor,"sku");
      final int _cursorIndexOfOriginalJson=CursorUtil.getColumnIndexOrThrow(_cursor,"originalJson");
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId=_cursor.getInt(_cursorIndexOfId);
        final String _tmpSku;
        if (_cursor.isNull(_cursorIndexOfSku)) {
           _tmpSku=null;
        } else {
           _tmpSku=_cursor.getString(_cursorIndexOfSku);
        }
        final String _tmpOriginalJson;
        if (_cursor.isNull(_cursorIndexOfOriginalJson)) {
           _tmpOriginalJson=null;
        } else {
           _tmpOriginalJson=_cursor.getString(_cursorIndexOfOriginalJson);
        }
        _result=new SkuEntity(_tmpId,_tmpSku,_tmpOriginalJson);
      } else {
         _result=null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Example: details for a new SKU give findBySku null, then insert; the same SKU with changed
   * JSON gives updateOriginalJson; identical JSON writes nothing. The passed details are returned
   * in every case.
   */
  public SkuDetails saveDetails(final SkuDetails details){
    database.beginTransaction();
    try {
      // The lookup and the insert or update both run inside this one transaction.
      SkuDetailsStore.SkuStoreHelper.upsert(this,details);
            database.setTransactionSuccessful();
            return details;
    } finally {
      database.endTransaction();
    }
  }
}
