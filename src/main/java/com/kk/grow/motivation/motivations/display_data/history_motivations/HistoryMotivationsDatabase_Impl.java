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

import app.room.transaction.d0_2;
import app.room.transaction.j_2;
import app.room.transaction.p_2;
import app.room.transaction.z_2;

/**
 * Opens the database that holds only history_motivations_table. The table layout declared here is
 * compared against the file each time it is opened.
 */
public final class HistoryMotivationsDatabase_Impl extends HistoryMotivationsDatabase {
  @Override
  public final d1.c_2 e(final j_2 configuration) {
    // The hash written into room_master_table in a is the same string as the first hash passed at
    // the end of this constructor. Change both together whenever the table definition changes.
    final d0_2 _openCallback = new d0_2(configuration, new d0_2.a_2() {
      @Override
      public final void a(final d1.b_2 db) {
        ((e1.a_2) db).A("CREATE TABLE IF NOT EXISTS `history_motivations_table` (`motivation_id` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        ((e1.a_2) db).A("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        ((e1.a_2) db).A("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'dc1fe6b52191b206bf97f9d13b9dd6f1')");
      }

      @Override
      public final void b(final d1.b_2 db) {
        ((e1.a_2) db).A("DROP TABLE IF EXISTS `history_motivations_table`");
        final List<z_2.b_2> _callbacks = HistoryMotivationsDatabase_Impl.this.g;
        if (_callbacks != null) {
          // Only checks that no registered callback is null.
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull(_callbacks.get(_i));
          }
        }
      }

      @Override
      public final void c() {
        final List<z_2.b_2> _callbacks = HistoryMotivationsDatabase_Impl.this.g;
        if (_callbacks != null) {
          // Only checks that no registered callback is null.
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull(_callbacks.get(_i));
          }
        }
      }

      @Override
      public final void d(final d1.b_2 db) {
        // The opened handle is stored in a before l(db) runs and before the callbacks are checked.
        HistoryMotivationsDatabase_Impl.this.a = db;
        HistoryMotivationsDatabase_Impl.this.l(db);
        final List<z_2.b_2> _callbacks = HistoryMotivationsDatabase_Impl.this.g;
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
        // Each entry must match the CREATE TABLE statement in a. Both columns are NOT NULL. id
        // sits at primary key position 1, and motivation_id at 0 is not part of the key.
        final HashMap<String, b1.d_2.a_2> _columnsHistoryMotivationsTable = new HashMap<String, b1.d_2.a_2>(2);
        _columnsHistoryMotivationsTable.put("motivation_id", new b1.d_2.a_2("motivation_id", "INTEGER", true, 0, null, 1));
        _columnsHistoryMotivationsTable.put("id", new b1.d_2.a_2("id", "INTEGER", true, 1, null, 1));
        final HashSet<b1.d_2.b_2> _foreignKeysHistoryMotivationsTable = new HashSet<b1.d_2.b_2>(0);
        final HashSet<b1.d_2.d_3> _indicesHistoryMotivationsTable = new HashSet<b1.d_2.d_3>(0);
        final b1.d_2 _infoHistoryMotivationsTable = new b1.d_2("history_motivations_table", _columnsHistoryMotivationsTable, _foreignKeysHistoryMotivationsTable, _indicesHistoryMotivationsTable);
        final b1.d_2 _existingHistoryMotivationsTable = b1.d_2.a(db, "history_motivations_table");
        // Any difference in columns, foreign keys or indices fails validation. The message names
        // the entity class and shows the expected and found layouts.
        if (!_infoHistoryMotivationsTable.equals(_existingHistoryMotivationsTable)) {
          return new d0_2.b_2(false, "history_motivations_table(com.kk.grow.motivation.motivations.display_data.history_motivations.HistoryRecord).\n"
                  + " Expected:\n" + _infoHistoryMotivationsTable + "\n"
                  + " Found:\n" + _existingHistoryMotivationsTable);
        }
        return new d0_2.b_2(true, null);
      }
    }, "dc1fe6b52191b206bf97f9d13b9dd6f1", "95fb801cbc3945c98de4b7a4f416c614");
    final Context _context = configuration.b;
    final String _name = configuration.c;
    // A null context is rejected before the helper is built. The name is passed through without a
    // check.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    return new e1.b_2(_context, _name, _openCallback, false);
  }

  @Override
  public final p_2 d() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only history_motivations_table is listed, with no shadow tables or views. A new table must
    // also be named here.
    return new p_2(this, _shadowTablesMap, _viewTables, "history_motivations_table");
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
    // The DAO needs no type converters, so it maps to an empty list.
    _typeConvertersMap.put(HistoryMotivationDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }
}
