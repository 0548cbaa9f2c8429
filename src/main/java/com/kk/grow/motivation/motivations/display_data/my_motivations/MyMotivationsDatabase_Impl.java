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

import app.room.transaction.d0_2;
import app.room.transaction.j_2;
import app.room.transaction.p_2;
import app.room.transaction.z_2;

/**
 * Opens the database that holds only my_motivations_table and creates its single DAO on first
 * request.
 */
public final class MyMotivationsDatabase_Impl extends MyMotivationsDatabase {
  /**
   * This field is volatile so that a thread reading it without the lock sees a fully built
   * instance.
   */
  public volatile MotivationDaoImpl _daoImpl;

  @Override
  public final d1.c_2 e(final j_2 configuration) {
    // The hash inserted into room_master_table in a matches the first hash passed at the end of
    // this constructor. Keep both in step when the table changes.
    final d0_2 _openCallback = new d0_2(configuration, new d0_2.a_2() {
      @Override
      public final void a(final d1.b_2 db) {
        ((e1.a_2) db).A("CREATE TABLE IF NOT EXISTS `my_motivations_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `motivationText` TEXT NOT NULL, `isFavorite` INTEGER NOT NULL)");
        ((e1.a_2) db).A("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        ((e1.a_2) db).A("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd4cd0745d1f281106a916d594a6378d2')");
      }

      @Override
      public final void b(final d1.b_2 db) {
        ((e1.a_2) db).A("DROP TABLE IF EXISTS `my_motivations_table`");
        final List<z_2.b_2> _callbacks = MyMotivationsDatabase_Impl.this.g;
        if (_callbacks != null) {
          // Only checks that no registered callback is null.
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull(_callbacks.get(_i));
          }
        }
      }

      @Override
      public final void c() {
        final List<z_2.b_2> _callbacks = MyMotivationsDatabase_Impl.this.g;
        if (_callbacks != null) {
          // Only checks that no registered callback is null.
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull(_callbacks.get(_i));
          }
        }
      }

      @Override
      public final void d(final d1.b_2 db) {
        MyMotivationsDatabase_Impl.this.a = db;
        MyMotivationsDatabase_Impl.this.l(db);
        final List<z_2.b_2> _callbacks = MyMotivationsDatabase_Impl.this.g;
        if (_callbacks != null) {
          // Only checks that no registered callback is null.
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull(_callbacks.get(_i));
          }
        }
      }

      @Override
      public final void e() {
      }

      @Override
      public final void f(final d1.b_2 db) {
        b1.c_2.a(db);
      }

      @Override
      public final d0_2.b_2 g(
          final d1.b_2 db) {
        final HashMap<String, b1.d_2.a_2> _columnsMyMotivationsTable = new HashMap<String, b1.d_2.a_2>(3);
        // notNull is false here because the CREATE TABLE gives id no NOT NULL, unlike the other
        // columns. If this flag differs from the statement, validation fails on every open.
        _columnsMyMotivationsTable.put("id", new b1.d_2.a_2("id", "INTEGER", false, 1, null, 1));
        _columnsMyMotivationsTable.put("motivationText", new b1.d_2.a_2("motivationText", "TEXT", true, 0, null, 1));
        _columnsMyMotivationsTable.put("isFavorite", new b1.d_2.a_2("isFavorite", "INTEGER", true, 0, null, 1));
        final HashSet<b1.d_2.b_2> _foreignKeysMyMotivationsTable = new HashSet<b1.d_2.b_2>(0);
        final HashSet<b1.d_2.d_3> _indicesMyMotivationsTable = new HashSet<b1.d_2.d_3>(0);
        final b1.d_2 _infoMyMotivationsTable = new b1.d_2("my_motivations_table", _columnsMyMotivationsTable, _foreignKeysMyMotivationsTable, _indicesMyMotivationsTable);
        final b1.d_2 _existingMyMotivationsTable = b1.d_2.a(db, "my_motivations_table");
        // A mismatch returns false with the entity class name and both the expected and found
        // layouts. It does not throw here.
        if (!_infoMyMotivationsTable.equals(_existingMyMotivationsTable)) {
          return new d0_2.b_2(false, "my_motivations_table(com.kk.grow.motivation.motivations.display_data.my_motivations.MyMotivation).\n"
                  + " Expected:\n" + _infoMyMotivationsTable + "\n"
                  + " Found:\n" + _existingMyMotivationsTable);
        }
        return new d0_2.b_2(true, null);
      }
    }, "d4cd0745d1f281106a916d594a6378d2", "5d6f25e768f88774430ef033036d2c3d");
    final Context _context = configuration.b;
    final String _name = configuration.c;
    // A null context is rejected before the helper is created.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    return new e1.b_2(_context, _name, _openCallback, false);
  }

  @Override
  public final p_2 d() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // my_motivations_table is the only table listed. Any added table needs its name here too.
    return new p_2(this, _shadowTablesMap, _viewTables, "my_motivations_table");
  }

  @Override
  public final List f() {
    return Arrays.asList(new a1.b_2[0]);
  }

  @Override
  public final Set<Class<? extends a1.a_2>> g() {
    return new HashSet<Class<? extends a1.a_2>>();
  }

  @Override
  public final Map<Class<?>, List<Class<?>>> h() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // No type converters are registered for MotivationDao.
    _typeConvertersMap.put(MotivationDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  public final MotivationDao myMotivationsDao() {
    // The first check skips the lock once the DAO exists. The second check, inside the lock, stops
    // two threads that both saw null from each creating one.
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
