/*
 * Sets up a version-1 Room database holding one table, history_motivations_table, whose rows pair
 * a motivation_id with an auto-increment id. createOpenHelper wraps an anonymous delegate in a
 * RoomOpenHelper and passes it, with the configuration's context and name, to the configured
 * SQLite open-helper factory. The delegate creates, checks and opens the table when that helper
 * first touches the file. onOpen stores the connection in the shared mDatabase field and starts
 * the invalidation tracker built by createInvalidationTracker, which watches only this table.
 * clearAllTables empties the table through the same open helper.
 */
package com.kk.grow.motivation.motivations.display_data.history_motivations;

import android.content.Context;

import history.HistoryMotivationDao;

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

public final class HistoryMotivationsDatabase_Impl extends HistoryMotivationsDatabase {
  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration configuration) {
    // The 1 passed to the delegate is the schema version; RoomOpenHelper compares it with the
    // file's stored version to choose between creating, migrating or only opening.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public final void createAllTables(final SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `history_motivations_table` (`motivation_id` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 is the single slot Room reads back on open; INSERT OR REPLACE overwrites it
        // rather than adding a second row, and the stored hash must equal the identity hash passed
        // to RoomOpenHelper below, or opening fails.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'dc1fe6b52191b206bf97f9d13b9dd6f1')");
      }

      @Override
      public final void dropAllTables(final SupportSQLiteDatabase db) {
        // Only the data table is dropped here; room_master_table stays, so a later createAllTables
        // rewrites its one row.
        db.execSQL("DROP TABLE IF EXISTS `history_motivations_table`");
        final List<RoomDatabase.Callback> _callbacks = HistoryMotivationsDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          // Only checks that no registered callback is null.
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull(_callbacks.get(_i));
          }
        }
      }

      @Override
      public final void onCreate(final SupportSQLiteDatabase db) {
        final List<RoomDatabase.Callback> _callbacks = HistoryMotivationsDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          // Only checks that no registered callback is null.
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull(_callbacks.get(_i));
          }
        }
      }

      @Override
      public final void onOpen(final SupportSQLiteDatabase db) {
        // The connection is stored and the tracker started before the callbacks are reached, so
        // anything run after open already has a live database.
        HistoryMotivationsDatabase_Impl.this.mDatabase = db;
        HistoryMotivationsDatabase_Impl.this.internalInitInvalidationTracker(db);
        final List<RoomDatabase.Callback> _callbacks = HistoryMotivationsDatabase_Impl.this.mCallbacks;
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
        // Runs after migrations and drops Room's FTS sync triggers; this schema declares no FTS
        // table.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public final RoomOpenHelper.ValidationResult onValidateSchema(
          final SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsHistoryMotivationsTable = new HashMap<String, TableInfo.Column>(2);
        // Column arguments are name, type, not-null flag, primary-key position, default and
        // origin; position 0 means motivation_id is outside the key, while id gets position 1 as
        // the only key column.
        _columnsHistoryMotivationsTable.put("motivation_id", new TableInfo.Column("motivation_id", "INTEGER", true, 0, null, 1));
        _columnsHistoryMotivationsTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHistoryMotivationsTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHistoryMotivationsTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHistoryMotivationsTable = new TableInfo("history_motivations_table", _columnsHistoryMotivationsTable, _foreignKeysHistoryMotivationsTable, _indicesHistoryMotivationsTable);
        // TableInfo.read rebuilds the same description from the live file, so any drift, such as a
        // missing NOT NULL on motivation_id, makes the equals check fail.
        final TableInfo _existingHistoryMotivationsTable = TableInfo.read(db, "history_motivations_table");
        if (!_infoHistoryMotivationsTable.equals(_existingHistoryMotivationsTable)) {
          // A false result makes RoomOpenHelper refuse to open the database, with the message
          // showing the expected and found table descriptions side by side.
          return new RoomOpenHelper.ValidationResult(false, "history_motivations_table(com.kk.grow.motivation.motivations.display_data.history_motivations.HistoryRecord).\n"
                  + " Expected:\n" + _infoHistoryMotivationsTable + "\n"
                  + " Found:\n" + _existingHistoryMotivationsTable);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "dc1fe6b52191b206bf97f9d13b9dd6f1", "95fb801cbc3945c98de4b7a4f416c614");
    final Context _context = configuration.context;
    final String _name = configuration.name;
    // Checked up front so that a missing context fails with this message rather than somewhere
    // inside the builder.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(_context).name(_name).callback(_openCallback).build());
  }

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables and no views, so both maps are empty and the tracker observes
    // only the one named table.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "history_motivations_table");
  }

  @Override
  public final List getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // No automatic migrations are declared, so version changes are left to manually added
    // migrations or the configured fallback.
    return Arrays.asList(new Migration[0]);
  }

  @Override
  public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the configuration allows main-thread queries,
    // since the delete and vacuum below block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // The delete runs inside a transaction; if it throws, endTransaction in finally rolls it
      // back because setTransactionSuccessful was never reached.
      _db.execSQL("DELETE FROM `history_motivations_table`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when the caller already holds an
      // outer one; the rows are still deleted, and only reclaiming their space waits.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The DAO is mapped to an empty list, meaning it needs no type converters to be supplied.
    _typeConvertersMap.put(HistoryMotivationDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }
}
