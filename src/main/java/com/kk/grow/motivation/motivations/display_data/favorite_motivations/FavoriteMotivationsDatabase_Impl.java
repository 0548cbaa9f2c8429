/*
 * Provides the Room database that stores favourite motivations: each row of
 * `favorite_motivations_table` pairs an auto-increment id with a motivation id and an is_custom
 * flag kept as INTEGER. createOpenHelper builds a version-1 delegate and hands it to the
 * configured SQLite helper factory. The delegate creates the schema for a fresh file, checks the
 * existing table's shape on each open, and attaches the opened connection to the invalidation
 * tracker so observers of this table are told about writes. clearAllTables deletes every row, and
 * favoriteMotivationsDao creates its DAO once and reuses it.
 */
package com.kk.grow.motivation.motivations.display_data.favorite_motivations;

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

import com.kk.grow.motivation.motivations.display_data.favorite_motivations.dao.FavoriteMotivationsDao;
import com.kk.grow.motivation.motivations.display_data.favorite_motivations.dao.FavoriteMotivationsDao_Impl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class FavoriteMotivationsDatabase_Impl extends FavoriteMotivationsDatabase {
    /**
     * Lazily created by favoriteMotivationsDao. Volatile so the unsynchronized read there never
     * returns a partly constructed DAO.
     */
    public volatile FavoriteMotivationsDao_Impl _favoriteMotivationsDao_Impl;

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The delegate's 1 is the schema version. The hashes after the delegate let RoomOpenHelper
        // detect a stored schema that differs from this code.
        final RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                final SupportSQLiteDatabase _frameworkDb = _db;
                // Unlike the other columns, id carries no NOT NULL, and validation below must
                // agree. motivation_id and is_custom are both required INTEGER columns.
                _frameworkDb.execSQL("CREATE TABLE IF NOT EXISTS `favorite_motivations_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `motivation_id` INTEGER NOT NULL, `is_custom` INTEGER NOT NULL)");
                _frameworkDb.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Must equal the identity hash passed to RoomOpenHelper below. OR REPLACE
                // overwrites the single row instead of failing on its fixed key.
                _frameworkDb.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6dddf8688cba72cdb4bc2273e7b065b6')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                final SupportSQLiteDatabase _frameworkDb = _db;
                // Drops only the data table. The master row is replaced when createAllTables runs
                // again.
                _frameworkDb.execSQL("DROP TABLE IF EXISTS `favorite_motivations_table`");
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
                // Stores the connection for the base class and sets up change tracking on it
                // before callbacks fire, so writes to favorite_motivations_table reach observers.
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
                // Runs after every migration. With no FTS tables here, there are no sync triggers
                // this schema depends on.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                final java.util.HashMap<String, TableInfo.Column> _columnsFavoriteMotivationsTable = new java.util.HashMap<String, TableInfo.Column>(3);
                // notNull is false for id to mirror the CREATE statement. If it were true, a table
                // created by createAllTables would never validate and every open would fail.
                _columnsFavoriteMotivationsTable.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFavoriteMotivationsTable.put("motivation_id", new TableInfo.Column("motivation_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFavoriteMotivationsTable.put("is_custom", new TableInfo.Column("is_custom", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final java.util.HashSet<TableInfo.ForeignKey> _foreignKeysFavoriteMotivationsTable = new java.util.HashSet<TableInfo.ForeignKey>(0);
                final java.util.HashSet<TableInfo.Index> _indicesFavoriteMotivationsTable = new java.util.HashSet<TableInfo.Index>(0);
                final TableInfo _infoFavoriteMotivationsTable = new TableInfo("favorite_motivations_table", _columnsFavoriteMotivationsTable, _foreignKeysFavoriteMotivationsTable, _indicesFavoriteMotivationsTable);
                // Reads the live definition and compares columns, foreign keys and indices. For
                // example, is_custom stored as TEXT would fail the comparison.
                final TableInfo _existingFavoriteMotivationsTable = TableInfo.read(_db, "favorite_motivations_table");
                if (!_infoFavoriteMotivationsTable.equals(_existingFavoriteMotivationsTable)) {
                    // RoomOpenHelper throws on a false result, so a mismatched file is never used.
                    // The message shows both table descriptions.
                    return new RoomOpenHelper.ValidationResult(false, "favorite_motivations_table(com.kk.grow.motivation.motivations.display_data.favorite_motivations.FavoriteMotivation).\n"
                            + " Expected:\n" + _infoFavoriteMotivationsTable + "\n"
                            + " Found:\n" + _existingFavoriteMotivationsTable);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "6dddf8688cba72cdb4bc2273e7b065b6", "389356fe71573dc45302d0eff6da90b2");
        final Context _context = configuration.context;
        final String _name = configuration.name;
        // Guarded before building the helper configuration, turning a missing context into an
        // IllegalArgumentException with a clear message.
        if (_context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        // The RoomOpenHelper serves as the callback, so the factory's helper drives
        // createAllTables, migrations and onOpen through it.
        return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(_context).name(_name).callback(_openHelper).build());
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        final java.util.HashMap<String, String> _shadowTablesMap = new java.util.HashMap<String, String>(0);
        final java.util.HashMap<String, java.util.Set<String>> _viewTables = new java.util.HashMap<String, java.util.Set<String>>(0);
        // Tracks favorite_motivations_table alone. The empty maps mean no shadow tables and no
        // views need translating to base tables.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "favorite_motivations_table");
    }

    @Override
    public void clearAllTables() {
        // Blocking disk work follows, so calls from the main thread are rejected.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            // Removes rows only; the table and the master row remain.
            _db.execSQL("DELETE FROM `favorite_motivations_table`");
            super.setTransactionSuccessful();
        } finally {
            // Ends the transaction on every path. The delete is kept only if
            // setTransactionSuccessful ran before it.
            super.endTransaction();
            // A FULL checkpoint moves write-ahead log contents into the main file. The cursor is
            // closed right away because only the side effect matters.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // Compaction runs only outside any transaction, as SQLite forbids VACUUM inside one.
            // Under a caller's open transaction the file keeps its old size.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // Registers the DAO with an empty list of required converters, so none have to be provided
        // in the configuration.
        _typeConvertersMap.put(FavoriteMotivationsDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
        // No automatic migrations exist for this version, so the spec map goes unused.
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public final FavoriteMotivationsDao favoriteMotivationsDao() {
        // Returns the cached DAO without locking once it exists.
        if (_favoriteMotivationsDao_Impl != null) {
            return _favoriteMotivationsDao_Impl;
        } else {
            synchronized(this) {
                // Checked again inside the lock so that two threads that both saw null still
                // create only one DAO.
                if(_favoriteMotivationsDao_Impl == null) {
                    _favoriteMotivationsDao_Impl = new FavoriteMotivationsDao_Impl(this);
                }
                return _favoriteMotivationsDao_Impl;
            }
        }
    }
}
