/*
 * Defines the Room database behind the billing SKU store: one `sku_items` table with an
 * auto-increment id, a SKU string and its raw JSON text. Room calls createOpenHelper when the
 * database is first needed. The delegate built there creates the table and master row on a fresh
 * file, checks on every open that the live table still has the expected shape, and hands the
 * opened connection to the invalidation tracker. clearAllTables empties the table, and skuDao
 * lazily builds one DAO shared by all callers of this instance.
 */
package com.kk.grow.motivation.billing.db;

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

import billing.sku.SkuDetailsStore;
import billing.sku.SkuRoomDao;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class SkuDatabase_Impl extends SkuDatabase {
    /**
     * Null until skuDao first runs. It is volatile so a thread reading it outside the lock sees a
     * fully built DAO published by another thread.
     */
    public volatile SkuRoomDao _skuDao;

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The delegate's 1 is the schema version. The two trailing strings are the identity and
        // legacy hashes, which RoomOpenHelper compares with the value stored in room_master_table
        // to detect a changed schema.
        final RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                final SupportSQLiteDatabase _frameworkDb = _db;
                // AUTOINCREMENT stops SQLite from reusing an id even after rows are deleted. sku
                // and originalJson reject NULL.
                _frameworkDb.execSQL("CREATE TABLE IF NOT EXISTS `sku_items` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sku` TEXT NOT NULL, `originalJson` TEXT NOT NULL)");
                _frameworkDb.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // This stored hash must equal the identity hash passed to RoomOpenHelper below.
                // INSERT OR REPLACE keeps exactly one row under the fixed key.
                _frameworkDb.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'af91ea3e2baa5dc8b2db310d2d5265c5')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                final SupportSQLiteDatabase _frameworkDb = _db;
                // Only the app table is dropped. room_master_table stays and is rewritten by the
                // INSERT OR REPLACE in createAllTables.
                _frameworkDb.execSQL("DROP TABLE IF EXISTS `sku_items`");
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
                // The connection is stored and the tracker is set up on it before callbacks run,
                // so later writes to sku_items can be reported to observers.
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
                // This schema declares no FTS tables, so no sync triggers need to survive a
                // migration.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Column arguments are name, type affinity, notNull, primary-key position (1 for
                // id, 0 for columns outside the key), default value and origin.
                final java.util.HashMap<String, TableInfo.Column> _columnsSkuItems = new java.util.HashMap<String, TableInfo.Column>(3);
                _columnsSkuItems.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSkuItems.put("sku", new TableInfo.Column("sku", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSkuItems.put("originalJson", new TableInfo.Column("originalJson", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final java.util.HashSet<TableInfo.ForeignKey> _foreignKeysSkuItems = new java.util.HashSet<TableInfo.ForeignKey>(0);
                final java.util.HashSet<TableInfo.Index> _indicesSkuItems = new java.util.HashSet<TableInfo.Index>(0);
                final TableInfo _infoSkuItems = new TableInfo("sku_items", _columnsSkuItems, _foreignKeysSkuItems, _indicesSkuItems);
                // equals compares columns, foreign keys and indices. For example, a stored sku
                // column that allowed NULL would differ and fail here.
                final TableInfo _existingSkuItems = TableInfo.read(_db, "sku_items");
                if (!_infoSkuItems.equals(_existingSkuItems)) {
                    // A false result makes RoomOpenHelper refuse to open the file with an
                    // exception. This text lists the expected and found schema for diagnosis.
                    return new RoomOpenHelper.ValidationResult(false, "sku_items(com.kk.grow.motivation.billing.db.SkuEntity).\n"
                            + " Expected:\n" + _infoSkuItems + "\n"
                            + " Found:\n" + _existingSkuItems);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "af91ea3e2baa5dc8b2db310d2d5265c5", "9910e1c43caa7b2fd36ecb7db6186d8b");
        final Context _context = configuration.context;
        final String _name = configuration.name;
        // A missing context fails fast with IllegalArgumentException before any helper
        // configuration is built.
        if (_context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        // The RoomOpenHelper is installed as the callback, so the helper from the factory calls
        // back into the delegate above on create, upgrade and open.
        return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(_context).name(_name).callback(_openHelper).build());
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        final java.util.HashMap<String, String> _shadowTablesMap = new java.util.HashMap<String, String>(0);
        final java.util.HashMap<String, java.util.Set<String>> _viewTables = new java.util.HashMap<String, java.util.Set<String>>(0);
        // Only sku_items is watched. The empty maps mean there are no FTS shadow tables and no
        // views to map onto base tables.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "sku_items");
    }

    @Override
    public void clearAllTables() {
        // Throws on the main thread, because the delete, checkpoint and VACUUM below block on disk
        // work.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `sku_items`");
            super.setTransactionSuccessful();
        } finally {
            // Runs even if the delete throws. The transaction commits only when
            // setTransactionSuccessful was reached; otherwise the delete is rolled back.
            super.endTransaction();
            // A full WAL checkpoint copies pending pages back into the main file. The returned
            // cursor is closed at once.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite rejects VACUUM inside a transaction, so if a caller still holds an outer
            // transaction the file is not compacted here.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // The DAO type is registered with an empty list, so no converter instances must be
        // supplied for it.
        _typeConvertersMap.put(SkuDetailsStore.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
        // Version 1 contributes no automatic migration steps, and the spec map is not consulted.
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public final SkuDetailsStore skuDao() {
        // Double-checked lazy init: the unlocked read serves the common case, and the re-check
        // under the lock stops two threads that both saw null from building two DAOs.
        if (_skuDao != null) {
            return _skuDao;
        } else {
            synchronized(this) {
                if(_skuDao == null) {
                    _skuDao = new SkuRoomDao(this);
                }
                return _skuDao;
            }
        }
    }
}
