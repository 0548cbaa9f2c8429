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

import app.room.transaction.d0_2;
import app.room.transaction.j_2;
import app.room.transaction.p_2;
import app.room.transaction.z_2;

/**
 * Opens the database that holds only selected_category_motivations_index_table and creates its DAO
 * on first request.
 */
public final class SelectedCategoryMotivationIndexDatabase_Impl extends SelectedCategoryMotivationIndexDatabase {
  /**
   * This field is declared as MotivationIndexRoomDao but is handed out as
   * SelectedCategoryMotivationIndexDao. It is volatile so that reads outside the lock see a fully
   * built instance.
   */
  public volatile MotivationIndexRoomDao _daoImpl;

  @Override
  public final d1.c_2 e(final j_2 configuration) {
    // The hash written in a and the first hash passed at the end of this constructor are the same
    // string. Both must change together whenever the table definition changes.
    final d0_2 _openCallback = new d0_2(configuration, new d0_2.a_2() {
      @Override
      public final void a(final d1.b_2 db) {
        ((e1.a_2) db).A("CREATE TABLE IF NOT EXISTS `selected_category_motivations_index_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `motivation_id` INTEGER NOT NULL, `is_custom` INTEGER NOT NULL)");
        ((e1.a_2) db).A("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        ((e1.a_2) db).A("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '02e5fa666ba1fe063e8451824df295d8')");
      }

      @Override
      public final void b(final d1.b_2 db) {
        ((e1.a_2) db).A("DROP TABLE IF EXISTS `selected_category_motivations_index_table`");
        final List<z_2.b_2> _callbacks = SelectedCategoryMotivationIndexDatabase_Impl.this.g;
        if (_callbacks != null) {
          // Only checks that no registered callback is null.
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull(_callbacks.get(_i));
          }
        }
      }

      @Override
      public final void c() {
        final List<z_2.b_2> _callbacks = SelectedCategoryMotivationIndexDatabase_Impl.this.g;
        if (_callbacks != null) {
          // Only checks that no registered callback is null.
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull(_callbacks.get(_i));
          }
        }
      }

      @Override
      public final void d(final d1.b_2 db) {
        SelectedCategoryMotivationIndexDatabase_Impl.this.a = db;
        SelectedCategoryMotivationIndexDatabase_Impl.this.l(db);
        final List<z_2.b_2> _callbacks = SelectedCategoryMotivationIndexDatabase_Impl.this.g;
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
        // These entries mirror the CREATE TABLE statement. All three columns are NOT NULL, and
        // only id has primary key position 1. A change to either side without the other makes
        // validation fail on open.
        final HashMap<String, b1.d_2.a_2> _columnsSelectedCategoryMotivationsIndexTable = new HashMap<String, b1.d_2.a_2>(3);
        _columnsSelectedCategoryMotivationsIndexTable.put("id", new b1.d_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsSelectedCategoryMotivationsIndexTable.put("motivation_id", new b1.d_2.a_2("motivation_id", "INTEGER", true, 0, null, 1));
        _columnsSelectedCategoryMotivationsIndexTable.put("is_custom", new b1.d_2.a_2("is_custom", "INTEGER", true, 0, null, 1));
        final HashSet<b1.d_2.b_2> _foreignKeysSelectedCategoryMotivationsIndexTable = new HashSet<b1.d_2.b_2>(0);
        final HashSet<b1.d_2.d_3> _indicesSelectedCategoryMotivationsIndexTable = new HashSet<b1.d_2.d_3>(0);
        final b1.d_2 _infoSelectedCategoryMotivationsIndexTable = new b1.d_2("selected_category_motivations_index_table", _columnsSelectedCategoryMotivationsIndexTable, _foreignKeysSelectedCategoryMotivationsIndexTable, _indicesSelectedCategoryMotivationsIndexTable);
        final b1.d_2 _existingSelectedCategoryMotivationsIndexTable = b1.d_2.a(db, "selected_category_motivations_index_table");
        // A layout difference returns a failed result whose message names the entity class and
        // shows the expected and found layouts.
        if (!_infoSelectedCategoryMotivationsIndexTable.equals(_existingSelectedCategoryMotivationsIndexTable)) {
          return new d0_2.b_2(false, "selected_category_motivations_index_table(com.kk.grow.motivation.motivations.display_data.selected_motivations_index.SelectedCategoryMotivationIndex).\n"
                  + " Expected:\n" + _infoSelectedCategoryMotivationsIndexTable + "\n"
                  + " Found:\n" + _existingSelectedCategoryMotivationsIndexTable);
        }
        return new d0_2.b_2(true, null);
      }
    }, "02e5fa666ba1fe063e8451824df295d8", "5b88135c4e4f5a151adfc78416d242f9");
    final Context _context = configuration.b;
    final String _name = configuration.c;
    // A null context throws before any helper is created, while a null name is passed through.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    return new e1.b_2(_context, _name, _openCallback, false);
  }

  @Override
  public final p_2 d() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // selected_category_motivations_index_table is the only table listed, with no shadow tables or
    // views.
    return new p_2(this, _shadowTablesMap, _viewTables, "selected_category_motivations_index_table");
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
    // The key is SelectedCategoryMotivationIndexDao, the type the accessor returns, not the
    // field's class. No converters are needed.
    _typeConvertersMap.put(SelectedCategoryMotivationIndexDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  public final SelectedCategoryMotivationIndexDao selectedCategoryMotivationIndexDao() {
    // The unlocked check returns the existing DAO cheaply. The locked re-check makes sure only one
    // instance is ever created even when threads race.
    if (_daoImpl != null) {
      return _daoImpl;
    } else {
      synchronized(this) {
        if(_daoImpl == null) {
          _daoImpl = new MotivationIndexRoomDao(this);
        }
        return _daoImpl;
      }
    }
  }
}
