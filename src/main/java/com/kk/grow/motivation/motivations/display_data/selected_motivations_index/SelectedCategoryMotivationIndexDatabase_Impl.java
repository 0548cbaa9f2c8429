/*
 * Sets up a version-1 Room database with one table, selected_category_motivations_index_table, in
 * which each row pairs a motivation_id with an is_custom integer under an auto-increment id.
 * createOpenHelper hands RoomOpenHelper a delegate that creates the table on a new file and
 * compares the live schema with the expected one after migration or on open. When the database
 * opens, the delegate records the connection and starts invalidation tracking. The tracker from
 * createInvalidationTracker follows only this table, and clearAllTables empties it.
 * selectedCategoryMotivationIndexDao creates one MotivationIndexRoomDao on first use and returns
 * that same instance afterwards.
 */
package com.kk.grow.motivation.motivations.display_data.selected_motivations_index;

import android.content.Context;

import motivation.MotivationIndexRoomDao;
import motivation.SelectedCategoryMotivationIndexDao;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import androidx.room.RoomOpenHelper;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class SelectedCategoryMotivationIndexDatabase_Impl extends SelectedCategoryMotivationIndexDatabase {
  /**
   * Typed as MotivationIndexRoomDao but returned as SelectedCategoryMotivationIndexDao, so that
   * class must implement the interface; volatile lets the unlocked read in the accessor see a
   * fully built instance.
   */
  public volatile MotivationIndexRoomDao _daoImpl;

  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration configuration) {
    // Schema version 1; on a file with another version, RoomOpenHelper looks for migrations from
    // the configuration instead of calling createAllTables.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public final void createAllTables(final SupportSQLiteDatabase db) {
        // All three columns are NOT NULL, including the key, so each insert must supply
        // motivation_id and is_custom, while a null id is filled in by AUTOINCREMENT.
        db.execSQL("CREATE TABLE IF NOT EXISTS `selected_category_motivations_index_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `motivation_id` INTEGER NOT NULL, `is_custom` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This fixed row records the identity hash of this schema; later opens compare it with the
        // first hash handed to RoomOpenHelper and stop if they differ.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '02e5fa666ba1fe063e8451824df295d8')");
      }

      @Override
      public final void dropAllTables(final SupportSQLiteDatabase db) {
        // Used when the existing file is discarded rather than migrated; only the data table goes,
        // and the next createAllTables rebuilds it.
        db.execSQL("DROP TABLE IF EXISTS `selected_category_motivations_index_table`");
        final List<RoomDatabase.Callback> _callbacks = SelectedCategoryMotivationIndexDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          // Only checks that no registered callback is null.
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull(_callbacks.get(_i));
          }
        }
      }

      @Override
      public final void onCreate(final SupportSQLiteDatabase db) {
        final List<RoomDatabase.Callback> _callbacks = SelectedCategoryMotivationIndexDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          // Only checks that no registered callback is null.
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull(_callbacks.get(_i));
          }
        }
      }

      @Override
      public final void onOpen(final SupportSQLiteDatabase db) {
        // Setting mDatabase first lets the tracker initialised next, and any code run afterwards,
        // use this connection.
        SelectedCategoryMotivationIndexDatabase_Impl.this.mDatabase = db;
        SelectedCategoryMotivationIndexDatabase_Impl.this.internalInitInvalidationTracker(db);
        final List<RoomDatabase.Callback> _callbacks = SelectedCategoryMotivationIndexDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          // Only checks that no registered callback is null.
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull(_callbacks.get(_i));
          }
        }
      }

      @Override
      public final void onPreMigrate(final SupportSQLiteDatabase db) {
      }

      @Override
      public final void onPostMigrate(final SupportSQLiteDatabase db) {
        // Clears FTS sync triggers after migrations; no FTS table is declared in this schema.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public final RoomOpenHelper.ValidationResult onValidateSchema(
          final SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsSelectedCategoryMotivationsIndexTable = new HashMap<String, TableInfo.Column>(3);
        // id is key column 1 and not null, matching the CREATE statement; the other two columns
        // carry primary-key position 0.
        _columnsSelectedCategoryMotivationsIndexTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsSelectedCategoryMotivationsIndexTable.put("motivation_id", new TableInfo.Column("motivation_id", "INTEGER", true, 0, null, 1));
        _columnsSelectedCategoryMotivationsIndexTable.put("is_custom", new TableInfo.Column("is_custom", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSelectedCategoryMotivationsIndexTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSelectedCategoryMotivationsIndexTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSelectedCategoryMotivationsIndexTable = new TableInfo("selected_category_motivations_index_table", _columnsSelectedCategoryMotivationsIndexTable, _foreignKeysSelectedCategoryMotivationsIndexTable, _indicesSelectedCategoryMotivationsIndexTable);
        final TableInfo _existingSelectedCategoryMotivationsIndexTable = TableInfo.read(db, "selected_category_motivations_index_table");
        // If the schema read back differs in any column, foreign key or index, the delegate
        // reports failure and RoomOpenHelper refuses to continue, quoting both descriptions; for
        // example, a file whose is_custom allowed null would read back notNull false and fail
        // here.
        if (!_infoSelectedCategoryMotivationsIndexTable.equals(_existingSelectedCategoryMotivationsIndexTable)) {
          return new RoomOpenHelper.ValidationResult(false, "selected_category_motivations_index_table(com.kk.grow.motivation.motivations.display_data.selected_motivations_index.SelectedCategoryMotivationIndex).\n"
                  + " Expected:\n" + _infoSelectedCategoryMotivationsIndexTable + "\n"
                  + " Found:\n" + _existingSelectedCategoryMotivationsIndexTable);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "02e5fa666ba1fe063e8451824df295d8", "5b88135c4e4f5a151adfc78416d242f9");
    final Context _context = configuration.context;
    final String _name = configuration.name;
    // A null context is rejected before any helper is built, so a misconfigured builder fails here
    // with a direct message.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(_context).name(_name).callback(_openCallback).build());
  }

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Empty shadow-table and view maps mean no table aliases need resolving, and change
    // notifications cover this one table.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "selected_category_motivations_index_table");
  }

  @Override
  public final List getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // The empty list declares no auto-migrations; getRequiredAutoMigrationSpecs below likewise
    // asks for no specs.
    return Arrays.asList(new Migration[0]);
  }

  @Override
  public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  public void clearAllTables() {
    // Guarded against the main thread unless main-thread queries are allowed, because the
    // statements below can take a while.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Runs in a transaction: a throw skips setTransactionSuccessful, so endTransaction rolls
      // back and the table keeps its rows.
      _db.execSQL("DELETE FROM `selected_category_motivations_index_table`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Forces a full write-ahead-log checkpoint so the deletion reaches the main file before
      // VACUUM rebuilds it; the returned cursor is closed immediately.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // While the caller's own transaction is still open, VACUUM is left out because SQLite does
      // not allow it inside a transaction.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // SelectedCategoryMotivationIndexDao is listed as needing no converters.
    _typeConvertersMap.put(SelectedCategoryMotivationIndexDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  public final SelectedCategoryMotivationIndexDao selectedCategoryMotivationIndexDao() {
    // Fast path without locking: once created, the same DAO is returned on every call.
    if (_daoImpl != null) {
      return _daoImpl;
    } else {
      synchronized(this) {
        // Re-checked under the lock on this database, so two threads that both pass the first
        // check still create only one DAO.
        if(_daoImpl == null) {
          _daoImpl = new MotivationIndexRoomDao(this);
        }
        return _daoImpl;
      }
    }
  }
}
