/*
 * Room-generated backing for a version-1 database that holds only preloaded_categories_table.
 * createOpenHelper builds the SQLite open helper whose delegate creates, drops and validates that
 * table and forwards lifecycle events to the registered callbacks. The invalidation tracker
 * watches the same single table, and categoryDao() creates the one DAO instance lazily and hands
 * it out on every later call. clearAllTables empties the table off the main thread and then
 * compacts the file.
 */
package com.kk.grow.motivation.motivations.raw_data.raw_data_db.raw_category;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.category.db.PreloadedCategoryDao;
import app.category.db.PreloadedCategoryDao_Impl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room database holding only `preloaded_categories_table`. Its DAO is reached through categoryDao().
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RawCategoriesDatabase_Impl extends RawCategoriesDatabase {
  // volatile, so a DAO assigned inside the synchronized block is seen fully built by threads that
  // read it without locking.
  private volatile PreloadedCategoryDao _preloadedCategoryDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate version 1 is the schema version; the two hash strings passed after the delegate are
    // the identity hashes Room compares with the one stored in room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Five columns: databaseId is the autoincrement primary key, and every other column is NOT
        // NULL except shouldIgnore, which may be NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `preloaded_categories_table` (`databaseId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `id` INTEGER NOT NULL, `order` INTEGER NOT NULL, `shouldIgnore` INTEGER)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Writes the identity hash into room_master_table, keyed by id 42, so later opens can
        // compare it with the expected hash.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2881f4683a82eb657c95fe9caeadb41a')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Used for destructive migration: the table is dropped and each registered callback is
        // told through onDestructiveMigration.
        _db.execSQL("DROP TABLE IF EXISTS `preloaded_categories_table`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase and the invalidation tracker are set up before the callbacks run, so a
        // callback's onOpen can already query and trigger invalidation.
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
        // Runs before any migration step so that Room's full-text-search sync triggers do not
        // interfere with the schema change.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Builds the expected table shape and compares it with what TableInfo reads from the file. A
      // mismatch returns a failed result whose message prints both shapes, and Room then refuses
      // to open the database.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsPreloadedCategoriesTable = new HashMap<String, TableInfo.Column>(5);
        // The arguments are name, SQL type, notNull, primary-key position (1 only for databaseId,
        // 0 for the others) and no default value.
        _columnsPreloadedCategoriesTable.put("databaseId", new TableInfo.Column("databaseId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPreloadedCategoriesTable.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPreloadedCategoriesTable.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPreloadedCategoriesTable.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPreloadedCategoriesTable.put("shouldIgnore", new TableInfo.Column("shouldIgnore", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPreloadedCategoriesTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPreloadedCategoriesTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPreloadedCategoriesTable = new TableInfo("preloaded_categories_table", _columnsPreloadedCategoriesTable, _foreignKeysPreloadedCategoriesTable, _indicesPreloadedCategoriesTable);
        final TableInfo _existingPreloadedCategoriesTable = TableInfo.read(_db, "preloaded_categories_table");
        // Column names, types, nullability, key positions, foreign keys and indices all have to
        // match for the check to pass.
        if (! _infoPreloadedCategoriesTable.equals(_existingPreloadedCategoriesTable)) {
          return new RoomOpenHelper.ValidationResult(false, "preloaded_categories_table(com.kk.grow.motivation.motivations.raw_data.raw_data_db.raw_category.RawCategoryEntity).\n"
                  + " Expected:\n" + _infoPreloadedCategoriesTable + "\n"
                  + " Found:\n" + _existingPreloadedCategoriesTable);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "2881f4683a82eb657c95fe9caeadb41a", "7a53974b3ced7cdcc1ca16db9c9d5dfa");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The actual SQLite helper comes from the factory in the configuration, so the storage backend
    // is chosen by whoever builds the database.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No shadow tables or views, so only the one real table is tracked.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "preloaded_categories_table");
  }

  @Override
  public void clearAllTables() {
    // Throws if called on the main thread, since the delete and the VACUUM below can block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `preloaded_categories_table`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs even if the delete failed, forcing a full write-ahead-log checkpoint so the data is
      // written to the main file before compaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped if an outer transaction is still
      // open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Registers the DAO with an empty list, meaning it needs no type converters.
    _typeConvertersMap.put(PreloadedCategoryDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // No automatic migrations exist for this database, so an empty list is returned.
    return Arrays.asList();
  }

  @Override
  public PreloadedCategoryDao categoryDao() {
    // The fast path reads the volatile field without locking once the DAO exists.
    if (_preloadedCategoryDao != null) {
      return _preloadedCategoryDao;
    } else {
      // The second null check under the lock ensures that two threads racing past the first check
      // still create only one PreloadedCategoryDao_Impl.
      synchronized(this) {
        if(_preloadedCategoryDao == null) {
          _preloadedCategoryDao = new PreloadedCategoryDao_Impl(this);
        }
        return _preloadedCategoryDao;
      }
    }
  }
}
