/*
 * Builds the SQLite helper for a database with one table of preloaded motivations and checks that
 * the table on disk matches what is expected. createOpenHelper wraps a RoomOpenHelper delegate at
 * schema version 1. That delegate creates the table and records an identity hash, drops the table
 * on destructive migration, and compares the stored columns with the expected ones. The helper
 * itself comes from the configured factory, using the configured file name. onOpen keeps the
 * opened database and starts the invalidation tracker that watches the table. motivationDao
 * creates a single DAO lazily and hands that same instance to every later caller.
 */
package com.kk.grow.motivation.motivations.raw_data.raw_data_db.raw_motivation;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.motivation.db.MotivationDao;
import app.motivation.db.MotivationDaoImpl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room database holding only `preloaded_motivation_table`. Its DAO is reached through motivationDao().
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RawMotivationsDatabase_Impl extends RawMotivationsDatabase {
  // volatile lets a thread that reads the field outside the lock in motivationDao see a DAO that
  // another thread stored inside the synchronized block.
  private volatile MotivationDao _motivationDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The first hash passed at the end of this constructor must equal the one createAllTables
    // writes into room_master_table. RoomOpenHelper compares the two when it opens an existing
    // file.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Nullability here must match onValidateSchema exactly: enFemale and ruFemale may be null,
        // and every other column is NOT NULL. Any mismatch makes validation fail on the next open.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `preloaded_motivation_table` (`databaseId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `enMale` TEXT NOT NULL, `enFemale` TEXT, `ruMale` TEXT NOT NULL, `ruFemale` TEXT, `categoriesIds` TEXT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps one row under the fixed id, so recreating the tables overwrites
        // the stored hash instead of adding a second row.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4e3ddb388aaed6be66aa709c2b992863')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the data table is dropped and room_master_table is left alone. Registered callbacks
        // are told about the destructive migration afterwards, and mCallbacks is null when none
        // were registered.
        _db.execSQL("DROP TABLE IF EXISTS `preloaded_motivation_table`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Callbacks run after createAllTables, so they see the table already present.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set before the tracker starts, so the tracker and later queries use this
        // connection.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // FTS sync triggers are dropped before any migration runs. This schema declares no FTS
        // tables, so none of its own triggers exist.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsPreloadedMotivationTable = new HashMap<String, TableInfo.Column>(7);
        // The third argument is NOT NULL and the fourth is the primary-key position. databaseId is
        // position 1, and 0 marks every other column as outside the key.
        _columnsPreloadedMotivationTable.put("databaseId", new TableInfo.Column("databaseId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPreloadedMotivationTable.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPreloadedMotivationTable.put("enMale", new TableInfo.Column("enMale", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPreloadedMotivationTable.put("enFemale", new TableInfo.Column("enFemale", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPreloadedMotivationTable.put("ruMale", new TableInfo.Column("ruMale", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPreloadedMotivationTable.put("ruFemale", new TableInfo.Column("ruFemale", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPreloadedMotivationTable.put("categoriesIds", new TableInfo.Column("categoriesIds", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPreloadedMotivationTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPreloadedMotivationTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPreloadedMotivationTable = new TableInfo("preloaded_motivation_table", _columnsPreloadedMotivationTable, _foreignKeysPreloadedMotivationTable, _indicesPreloadedMotivationTable);
        final TableInfo _existingPreloadedMotivationTable = TableInfo.read(_db, "preloaded_motivation_table");
        // Any difference in columns, types, nullability, keys or indices fails validation. The
        // message then lists the expected and the found table side by side.
        if (! _infoPreloadedMotivationTable.equals(_existingPreloadedMotivationTable)) {
          return new RoomOpenHelper.ValidationResult(false, "preloaded_motivation_table(com.kk.grow.motivation.motivations.raw_data.raw_data_db.raw_motivation.RawMotivationEntity).\n"
                  + " Expected:\n" + _infoPreloadedMotivationTable + "\n"
                  + " Found:\n" + _existingPreloadedMotivationTable);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "4e3ddb388aaed6be66aa709c2b992863", "3b150e87d5dff94bb10c74f38af40298");
    // The file name comes from the configuration. A null name gives an in-memory database in the
    // standard SQLite helper.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // No shadow tables and no views map onto the table, so only direct writes to
    // preloaded_motivation_table invalidate observers.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "preloaded_motivation_table");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, because the delete and VACUUM below block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The transaction goes through the RoomDatabase methods so that the invalidation tracker
      // notices the delete.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `preloaded_motivation_table`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // This runs in finally, so even after a failed delete the WAL is checkpointed into the main
      // file before VACUUM.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction is
      // still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The DAO is registered with an empty list because it needs no type converters.
    _typeConvertersMap.put(MotivationDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // There are no auto-migrations, so changing the schema needs a manual migration or a
    // destructive one.
    return Arrays.asList();
  }

  @Override
  public MotivationDao motivationDao() {
    // Fast path without the lock once the DAO exists.
    if (_motivationDao != null) {
      return _motivationDao;
    } else {
      synchronized(this) {
        // Checked again under the lock, so two threads that both saw null still create only one
        // DAO.
        if(_motivationDao == null) {
          _motivationDao = new MotivationDaoImpl(this);
        }
        return _motivationDao;
      }
    }
  }
}
