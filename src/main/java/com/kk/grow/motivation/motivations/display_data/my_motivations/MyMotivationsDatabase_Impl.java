/*
 * Sets up a version-1 Room database for my_motivations_table, where each row holds motivation
 * text, an isFavorite integer and an auto-increment id. createOpenHelper gives RoomOpenHelper a
 * delegate that builds, checks and opens the table, then asks the configured factory for the
 * actual SQLite helper. Once onOpen runs, mDatabase holds the connection and the tracker from
 * createInvalidationTracker watches this one table. myMotivationsDao lazily creates a single
 * MotivationDaoImpl bound to this database and hands the same instance to every later caller.
 */
package com.kk.grow.motivation.motivations.display_data.my_motivations;

import android.content.Context;

import app.motivation2.MotivationDao;
import app.motivation2.MotivationDaoImpl;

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

public final class MyMotivationsDatabase_Impl extends MyMotivationsDatabase {
  /**
   * Written at most once, under the lock in myMotivationsDao; volatile makes a fully built
   * instance visible to threads that read it without the lock.
   */
  public volatile MotivationDaoImpl _daoImpl;

  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration configuration) {
    // Version 1 here is compared with the version stored in the file; any mismatch sends
    // RoomOpenHelper to its migration or downgrade handling instead of createAllTables.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public final void createAllTables(final SupportSQLiteDatabase db) {
        // Unlike the other columns, id has no NOT NULL, so an insert with a null id lets SQLite
        // pick the next AUTOINCREMENT value; the schema check below expects this exact
        // nullability.
        db.execSQL("CREATE TABLE IF NOT EXISTS `my_motivations_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `motivationText` TEXT NOT NULL, `isFavorite` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The hash stored here is compared against the first hash passed to RoomOpenHelper on each
        // later open, and a mismatch stops the open.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd4cd0745d1f281106a916d594a6378d2')");
      }

      @Override
      public final void dropAllTables(final SupportSQLiteDatabase db) {
        // Drops only the data table, leaving room_master_table so the next createAllTables
        // replaces its single row.
        db.execSQL("DROP TABLE IF EXISTS `my_motivations_table`");
        final List<RoomDatabase.Callback> _callbacks = MyMotivationsDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          // Only checks that no registered callback is null.
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull(_callbacks.get(_i));
          }
        }
      }

      @Override
      public final void onCreate(final SupportSQLiteDatabase db) {
        final List<RoomDatabase.Callback> _callbacks = MyMotivationsDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          // Only checks that no registered callback is null.
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull(_callbacks.get(_i));
          }
        }
      }

      @Override
      public final void onOpen(final SupportSQLiteDatabase db) {
        // Runs on each open, after creation or migration; the tracker is initialised on this same
        // connection before the callbacks are checked.
        MyMotivationsDatabase_Impl.this.mDatabase = db;
        MyMotivationsDatabase_Impl.this.internalInitInvalidationTracker(db);
        final List<RoomDatabase.Callback> _callbacks = MyMotivationsDatabase_Impl.this.mCallbacks;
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
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public final RoomOpenHelper.ValidationResult onValidateSchema(
          final SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsMyMotivationsTable = new HashMap<String, TableInfo.Column>(3);
        // notNull is false for id to mirror the CREATE statement; id is key column 1, while
        // motivationText and isFavorite sit at position 0, outside the key.
        _columnsMyMotivationsTable.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        _columnsMyMotivationsTable.put("motivationText", new TableInfo.Column("motivationText", "TEXT", true, 0, null, 1));
        _columnsMyMotivationsTable.put("isFavorite", new TableInfo.Column("isFavorite", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMyMotivationsTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMyMotivationsTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMyMotivationsTable = new TableInfo("my_motivations_table", _columnsMyMotivationsTable, _foreignKeysMyMotivationsTable, _indicesMyMotivationsTable);
        // TableInfo.read reads the live schema and equals compares columns, keys and indices, so
        // changing id's nullability in only one of the two places makes this check fail.
        final TableInfo _existingMyMotivationsTable = TableInfo.read(db, "my_motivations_table");
        if (!_infoMyMotivationsTable.equals(_existingMyMotivationsTable)) {
          return new RoomOpenHelper.ValidationResult(false, "my_motivations_table(com.kk.grow.motivation.motivations.display_data.my_motivations.MyMotivation).\n"
                  + " Expected:\n" + _infoMyMotivationsTable + "\n"
                  + " Found:\n" + _existingMyMotivationsTable);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "d4cd0745d1f281106a916d594a6378d2", "5d6f25e768f88774430ef033036d2c3d");
    final Context _context = configuration.context;
    final String _name = configuration.name;
    // Fails early with a direct message; the builder below needs a context to create a helper.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(_context).name(_name).callback(_openCallback).build());
  }

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // This is the only observed table, so with no views or shadow tables, invalidation for this
    // database is reported for my_motivations_table alone.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "my_motivations_table");
  }

  @Override
  public final List getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList(new Migration[0]);
  }

  @Override
  public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  public void clearAllTables() {
    // Blocks main-thread calls unless the configuration allows them.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Kept inside a transaction, so a failed delete is rolled back when endTransaction runs in
      // finally.
      _db.execSQL("DELETE FROM `my_motivations_table`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // Skips VACUUM while an outer transaction is still open, since SQLite rejects VACUUM inside
      // one; the checkpoint above has run either way.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Declares that MotivationDao needs no type converters.
    _typeConvertersMap.put(MotivationDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  public final MotivationDao myMotivationsDao() {
    // Double-checked locking: the unlocked read serves the common case, and the second check under
    // the lock stops two threads that both saw null from creating two DAOs.
    if (_daoImpl != null) {
      return _daoImpl;
    } else {
      synchronized(this) {
        if(_daoImpl == null) {
          _daoImpl = new MotivationDaoImpl(this);
        }
        return _daoImpl;
      }
    }
  }
}
