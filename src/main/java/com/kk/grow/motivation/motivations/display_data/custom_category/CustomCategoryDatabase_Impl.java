/*
 * Sets up the Room database for user-made categories: one `custom_category_table` whose rows hold
 * an id, a name, an integer color, a categories text field and a description. createOpenHelper
 * wires a version-1 delegate into the configured SQLite helper factory. That delegate creates the
 * schema on a new file, validates the stored table against the expected columns on open, and
 * registers the open connection with the invalidation tracker so category queries can be re-run on
 * change. clearAllTables wipes the table, and customCategoryDao hands out one lazily created DAO
 * per database instance.
 */
package com.kk.grow.motivation.motivations.display_data.custom_category;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import category.dao.CategoryDao;
import category.dao.CategoryDaoImpl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class CustomCategoryDatabase_Impl extends CustomCategoryDatabase {
    /**
     * Set once by customCategoryDao and then reused. Volatile publication lets the lock-free fast
     * path there return a completely constructed object.
     */
    public volatile CategoryDaoImpl _categoryDaoImpl;

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The delegate's 1 is the schema version. The identity and legacy hashes passed after the
        // delegate are what RoomOpenHelper checks against room_master_table before trusting the
        // file.
        final RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                final SupportSQLiteDatabase _frameworkDb = _db;
                // All four data columns are NOT NULL. color is stored as INTEGER and categories as
                // a single TEXT value. The id is an AUTOINCREMENT primary key, so deleted ids are
                // never handed out again.
                _frameworkDb.execSQL("CREATE TABLE IF NOT EXISTS `custom_category_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `color` INTEGER NOT NULL, `categories` TEXT NOT NULL, `customCategoryDescription` TEXT NOT NULL)");
                _frameworkDb.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // This hash must match the identity hash given to RoomOpenHelper below, or the
                // next open treats the schema as changed. INSERT OR REPLACE leaves a single row
                // under the fixed key.
                _frameworkDb.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '614c2fe614066427b64809515c81f8d8')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                final SupportSQLiteDatabase _frameworkDb = _db;
                // room_master_table is not dropped. createAllTables overwrites its row when the
                // schema is rebuilt.
                _frameworkDb.execSQL("DROP TABLE IF EXISTS `custom_category_table`");
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        Objects.requireNonNull(_callback);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        Objects.requireNonNull(_callback);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // The base class needs mDatabase and the tracker's setup on this connection before
                // callbacks or queries run, so that writes to custom_category_table reach
                // observers.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        Objects.requireNonNull(_callback);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
                // No FTS tables exist in this schema, so clearing sync triggers after a migration
                // removes nothing the app relies on.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Sized for the five entity columns. Only id has primary-key position 1; the rest
                // use 0, and every column is notNull.
                final java.util.HashMap<String, TableInfo.Column> _columnsCustomCategoryTable = new java.util.HashMap<String, TableInfo.Column>(5);
                _columnsCustomCategoryTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCustomCategoryTable.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCustomCategoryTable.put("color", new TableInfo.Column("color", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCustomCategoryTable.put("categories", new TableInfo.Column("categories", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCustomCategoryTable.put("customCategoryDescription", new TableInfo.Column("customCategoryDescription", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final java.util.HashSet<TableInfo.ForeignKey> _foreignKeysCustomCategoryTable = new java.util.HashSet<TableInfo.ForeignKey>(0);
                final java.util.HashSet<TableInfo.Index> _indicesCustomCategoryTable = new java.util.HashSet<TableInfo.Index>(0);
                final TableInfo _infoCustomCategoryTable = new TableInfo("custom_category_table", _columnsCustomCategoryTable, _foreignKeysCustomCategoryTable, _indicesCustomCategoryTable);
                // TableInfo.read inspects the live table. Any difference in columns, types,
                // nullability, keys or indices makes equals fail; for example, a color column
                // stored as TEXT would fail.
                final TableInfo _existingCustomCategoryTable = TableInfo.read(_db, "custom_category_table");
                if (!_infoCustomCategoryTable.equals(_existingCustomCategoryTable)) {
                    // Returning false makes RoomOpenHelper throw instead of opening. The message
                    // puts the expected and found descriptions side by side.
                    return new RoomOpenHelper.ValidationResult(false, "custom_category_table(com.kk.grow.motivation.motivations.display_data.custom_category.CustomCategoryEntity).\n"
                            + " Expected:\n" + _infoCustomCategoryTable + "\n"
                            + " Found:\n" + _existingCustomCategoryTable);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "614c2fe614066427b64809515c81f8d8", "71db94bfc9fef17bfc11cfd3047ce7c9");
        final Context _context = configuration.context;
        final String _name = configuration.name;
        // Validated before the helper configuration is built, since the builder below takes the
        // context. A null context becomes an IllegalArgumentException here.
        if (_context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        // Passing the RoomOpenHelper as the callback routes create, upgrade and open events from
        // the factory's helper back to the delegate.
        return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(_context).name(_name).callback(_openHelper).build());
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        final java.util.HashMap<String, String> _shadowTablesMap = new java.util.HashMap<String, String>(0);
        final java.util.HashMap<String, java.util.Set<String>> _viewTables = new java.util.HashMap<String, java.util.Set<String>>(0);
        // custom_category_table is the only tracked table. The empty maps declare no shadow tables
        // and no views.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "custom_category_table");
    }

    @Override
    public void clearAllTables() {
        // Refuses to run on the main thread, since deleting, checkpointing and vacuuming all block
        // on disk I/O.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `custom_category_table`");
            super.setTransactionSuccessful();
        } finally {
            // Always ends the transaction. It commits the delete if setTransactionSuccessful ran
            // and rolls it back if execSQL threw first.
            super.endTransaction();
            // A FULL checkpoint folds the write-ahead log into the database file, and the cursor
            // is closed immediately.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM is not allowed inside an open transaction, so it is skipped when a caller is
            // still in one. The rows are gone but the file keeps its size.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // The DAO interface is listed with no required converters, so the configuration need not
        // supply any for it.
        _typeConvertersMap.put(CategoryDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
        // This version contributes no automatic migrations, whatever specs are passed in.
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public final CategoryDao customCategoryDao() {
        // Fast path without locking. The volatile read sees either null or a finished DAO.
        if (_categoryDaoImpl != null) {
            return _categoryDaoImpl;
        } else {
            synchronized(this) {
                // Re-checked under the lock because another thread may have built the DAO between
                // the first check and entering the block.
                if(_categoryDaoImpl == null) {
                    _categoryDaoImpl = new CategoryDaoImpl(this);
                }
                return _categoryDaoImpl;
            }
        }
    }
}
