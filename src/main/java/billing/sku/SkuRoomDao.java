package billing.sku;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import com.android.billingclient.api.SkuDetails;

import d1.f_2;

import app.room.transaction.e0_2;
import app.room.transaction.z_2;

import b1.b_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Hand-written data access for the sku_items table; each write runs between database.c() and
 * database.k(), with o() reached only on success.
 */
public final class SkuRoomDao implements SkuDetailsStore{
   public final SkuInsertAdapter insertAdapter;
   public final SkuUpdateQuery updateAdapter;
   public final z_2 database;

   public SkuRoomDao(final z_2 database) {
      this.insertAdapter=new SkuInsertAdapter(database);
      this.updateAdapter=new SkuUpdateQuery(database);
      this.database=database;
      new AtomicBoolean(false);
   }

   public void insert(final SkuEntity details){
      database.b();
      database.c();
      try {
         insertAdapter.g(details);
         database.o();
      } finally {
         // Runs even when the insert throws, so the c() bracket is always closed.
         database.k();
      }
   }

   public LiveData<List<SkuEntity>> observeAll() {
      final e0_2 _statement=e0_2.d("SELECT * FROM sku_items",0);
      // The table name list ties this query to sku_items; the callable re-runs the same SELECT
      // each time it is called.
      return database.e.c(new String[] {"sku_items"},new Callable<List<SkuEntity>>() {
         public List<SkuEntity> call() throws Exception {
            Cursor _cursor=database.n(_statement);
            try {
               final int _cursorIndexOfId=b_2.a(_cursor,"id");
               final int _cursorIndexOfSku=b_2.a(_cursor,"sku");
               final int _cursorIndexOfOriginalJson=b_2.a(_cursor,"originalJson");
               // Sized to the row count so the list does not grow while reading.
               final List<SkuEntity> _result=new ArrayList<SkuEntity>(_cursor.getCount());
               while(_cursor.moveToNext()) {
                  final SkuEntity _item;
                  final int _tmpId;
                  _tmpId=_cursor.getInt(_cursorIndexOfId);
                  final String _tmpSku;
                  // Nullable columns map to null fields rather than empty strings.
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

         // The statement is reused by every call, so it is released only when this callable is
         // finalized.
         @Override
         protected void finalize() {
            _statement.e();
          }
      });
  }

  public void updateOriginalJson(String sku,final String originalJson){
    database.b();
    final f_2 _stmt=updateAdapter.a();
    // Index 1 is originalJson and index 2 is sku, matching the placeholder order in
    // SkuUpdateQuery.
    _stmt.B(1,originalJson);
    _stmt.B(2,sku);
    database.c();
    try {
      _stmt.K();
      database.o();
    } finally {
      database.k();
      // In finally so the statement goes back to updateAdapter even when execution fails.
      updateAdapter.d(_stmt);
    }
  }

  public SkuEntity findBySku(String sku){
    final e0_2 _statement=e0_2.d("SELECT * FROM sku_items WHERE sku == ?",1);
    _statement.B(1,sku);
    database.b();
    final SkuEntity _result;
    final Cursor _cursor=database.n(_statement);
    try {
      final int _cursorIndexOfId=b_2.a(_cursor,"id");
      final int _cursorIndexOfSku=b_2.a(_cursor,"sku");
      final int _cursorIndexOfOriginalJson=b_2.a(_cursor,"originalJson");
      // Only the first matching row is read; returns null when no row has this sku.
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
      // Unlike observeAll, this one-shot statement is released as soon as the cursor is closed.
      _statement.e();
    }
  }

  public SkuDetails saveDetails(final SkuDetails details){
    database.c();
    try {
      // The lookup and the insert or update both run inside this c()/k() bracket.
      SkuDetailsStore.SkuStoreHelper.upsert(this,details);
            database.o();
            return details;
    } finally {
      database.k();
    }
  }
}
