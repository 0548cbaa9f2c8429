package app.motivation.db;

import android.database.Cursor;
import android.os.CancellationSignal;

import app.displaydata.CategoryListParser;

import b1.b_2;

import cb.n_2;
import cb.p_2;

import d1.f_2;

import db.s_2;

import coroutines.d_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import ob.j_2;

import xa.k_2;

import app.room.transaction.e0_2;
import app.room.transaction.i0_2;
import app.room.transaction.l_2;
import app.room.transaction.z_2;

/**
 * Reads and writes preloaded_motivation_table; categoriesIds is kept in one text column produced
 * through converter.
 */
public final class MotivationDaoImpl implements MotivationDao {

    public final CategoryListParser converter;

    public final l_2 insertAdapter;

    public final DeleteAllQuery deleteAdapter;

    public final z_2 database;

    public MotivationDaoImpl(z_2 database) {
        this.converter = new CategoryListParser();
        this.database = database;
        this.insertAdapter = new l_2(database) {
            @Override
            public final String c() {
                // OR REPLACE makes a row that clashes with an existing key overwrite it instead of
                // failing. nullif(?, 0) turns a databaseId of 0 into NULL, so this statement never
                // writes 0 into that column.
                return "INSERT OR REPLACE INTO `preloaded_motivation_table` (`databaseId`,`id`,`enMale`,`enFemale`,`ruMale`,`ruFemale`,`categoriesIds`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            }

            @Override
            public final void e(f_2 statement, Object value) {
                RawMotivationEntity entity = (RawMotivationEntity) value;
                // Bind indexes 1 to 7 must follow the column order in the SQL above.
                statement.k0(1, entity.databaseId);

                statement.k0(2, entity.id);

                String enMale = entity.enMale;
                // Each text column binds SQL NULL for a null field instead of a string.
                if (enMale == null) {
                    statement.O(3);
                } else {
                    statement.B(3, enMale);
                }
                String enFemale = entity.enFemale;
                if (enFemale == null) {
                    statement.O(4);
                } else {
                    statement.B(4, enFemale);
                }
                String ruMale = entity.ruMale;
                if (ruMale == null) {
                    statement.O(5);
                } else {
                    statement.B(5, ruMale);
                }
                String ruFemale = entity.ruFemale;
                if (ruFemale == null) {
                    statement.O(6);
                } else {
                    statement.B(6, ruFemale);
                }
                // categoriesIds has no null branch; the list always goes through the converter
                // before it is bound.
                statement.B(7, ((k_2) converter.e).d(entity.categoriesIds));
            }
        };
        this.deleteAdapter = new DeleteAllQuery(database);
    }

    /**
     * No WHERE clause, so running it removes every row in the table.
     */
    public static final class DeleteAllQuery extends i0_2 {
        public DeleteAllQuery(z_2 database) {
            super(database);
        }

        @Override
        public final String c() {
            return "DELETE FROM preloaded_motivation_table";
        }
    }

    @Override
    public Object getById(final int id, d_2<? super RawMotivationEntity> continuation) {
        // Matches on id, not databaseId.
        final e0_2 statement = e0_2.d("SELECT * FROM preloaded_motivation_table WHERE id =?", 1);
        statement.k0(1, id);
        final CancellationSignal cancellationSignal = new CancellationSignal();
        // Reads run through n_2.h with a CancellationSignal; the writes below use n_2.i without
        // one.
        return n_2.h(this.database, cancellationSignal, new Callable<RawMotivationEntity>() {
            @Override
            public RawMotivationEntity call() {
                Cursor cursor = database.n(statement);
                try {
                    // Indexes come from column names rather than fixed positions, so the column
                    // order of SELECT * is not relied on.
                    final int databaseIdColumnIndex = b_2.a(cursor, "databaseId");
                    final int idColumnIndex = b_2.a(cursor, "id");
                    final int enMaleColumnIndex = b_2.a(cursor, "enMale");
                    final int enFemaleColumnIndex = b_2.a(cursor, "enFemale");
                    final int ruMaleColumnIndex = b_2.a(cursor, "ruMale");
                    final int ruFemaleColumnIndex = b_2.a(cursor, "ruFemale");
                    final int categoriesIdsColumnIndex = b_2.a(cursor, "categoriesIds");

                    RawMotivationEntity result = null;
                    // Only the first matching row is mapped. If several rows share the id, the
                    // rest are ignored, and with no row result stays null.
                    if (cursor.moveToFirst()) {
                        final int databaseId;
                        databaseId = cursor.getInt(databaseIdColumnIndex);
                        final int id;
                        id = cursor.getInt(idColumnIndex);
                        final String enMale;
                        if (cursor.isNull(enMaleColumnIndex)) {
                            enMale = null;
                        } else {
                            enMale = cursor.getString(enMaleColumnIndex);
                        }
                        final String enFemale;
                        if (cursor.isNull(enFemaleColumnIndex)) {
                            enFemale = null;
                        } else {
                            enFemale = cursor.getString(enFemaleColumnIndex);
                        }
                        final String ruMale;
                        if (cursor.isNull(ruMaleColumnIndex)) {
                            ruMale = null;
                        } else {
                            ruMale = cursor.getString(ruMaleColumnIndex);
                        }
                        final String ruFemale;
                        if (cursor.isNull(ruFemaleColumnIndex)) {
                            ruFemale = null;
                        } else {
                            ruFemale = cursor.getString(ruFemaleColumnIndex);
                        }
                        final String _tmp;
                        if (cursor.isNull(categoriesIdsColumnIndex)) {
                            _tmp = null;
                        } else {
                            _tmp = cursor.getString(categoriesIdsColumnIndex);
                        }
                        // A NULL categoriesIds cell reaches this check as a null _tmp.
                        j_2.e(_tmp, "value");
                        List<Integer> categoriesIds;
                        categoriesIds = (List<Integer>) ((k_2) converter.e).a(_tmp);
                        // Falls back to s_2.q so the entity never receives a null list.
                        if (categoriesIds == null) {
                            categoriesIds = s_2.q;
                        }
                        result = new RawMotivationEntity(databaseId, id, enMale, enFemale, ruMale, ruFemale, categoriesIds);
                    }
                    return result;
                } finally {
                    cursor.close();
                    statement.e();
                }
            }
        }, continuation);
    }

    @Override
    public Object insertAll(final List<RawMotivationEntity> motivations, d_2<? super p_2> continuation) {
        return n_2.i(this.database, new Callable<p_2>() {
            @Override
            public p_2 call() {
                // All rows go through one c()/o()/k() bracket. o() is reached only after every
                // insert succeeds, while k() runs on any exit.
                database.c();
                try {
                    insertAdapter.f(motivations);
                    database.o();
                    return p_2.a;
                } finally {
                    database.k();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteAll(d_2<? super p_2> continuation) {
        return n_2.i(this.database, new Callable<p_2>() {
            @Override
            public p_2 call() {
                // The statement is taken before c() and handed back to deleteAdapter only after
                // k(), in finally.
                f_2 statement = deleteAdapter.a();
                database.c();
                try {
                    statement.K();
                    database.o();
                    return p_2.a;
                } finally {
                    database.k();
                    deleteAdapter.d(statement);
                }
            }
        }, continuation);
    }

    /**
     * The query has no ORDER BY, so callers must not rely on the row order.
     */
    @Override
    public Object getAll(d_2<? super List<RawMotivationEntity>> continuation) {
        final e0_2 statement = e0_2.d("SELECT * FROM preloaded_motivation_table", 0);
        final CancellationSignal cancellationSignal = new CancellationSignal();
        return n_2.h(this.database, cancellationSignal, new Callable<List<RawMotivationEntity>>() {
            @Override
            public List<RawMotivationEntity> call() {
                Cursor cursor = database.n(statement);
                try {
                    final int databaseIdColumnIndex = b_2.a(cursor, "databaseId");
                    final int idColumnIndex = b_2.a(cursor, "id");
                    final int enMaleColumnIndex = b_2.a(cursor, "enMale");
                    final int enFemaleColumnIndex = b_2.a(cursor, "enFemale");
                    final int ruMaleColumnIndex = b_2.a(cursor, "ruMale");
                    final int ruFemaleColumnIndex = b_2.a(cursor, "ruFemale");
                    final int categoriesIdsColumnIndex = b_2.a(cursor, "categoriesIds");

                    // Presized from the row count; an empty table gives an empty list, never null.
                    final List<RawMotivationEntity> result = new ArrayList<RawMotivationEntity>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        final int databaseId;
                        databaseId = cursor.getInt(databaseIdColumnIndex);
                        final int id;
                        id = cursor.getInt(idColumnIndex);
                        final String enMale;
                        if (cursor.isNull(enMaleColumnIndex)) {
                            enMale = null;
                        } else {
                            enMale = cursor.getString(enMaleColumnIndex);
                        }
                        final String enFemale;
                        if (cursor.isNull(enFemaleColumnIndex)) {
                            enFemale = null;
                        } else {
                            enFemale = cursor.getString(enFemaleColumnIndex);
                        }
                        final String ruMale;
                        if (cursor.isNull(ruMaleColumnIndex)) {
                            ruMale = null;
                        } else {
                            ruMale = cursor.getString(ruMaleColumnIndex);
                        }
                        final String ruFemale;
                        if (cursor.isNull(ruFemaleColumnIndex)) {
                            ruFemale = null;
                        } else {
                            ruFemale = cursor.getString(ruFemaleColumnIndex);
                        }
                        final String _tmp;
                        if (cursor.isNull(categoriesIdsColumnIndex)) {
                            _tmp = null;
                        } else {
                            _tmp = cursor.getString(categoriesIdsColumnIndex);
                        }
                        j_2.e(_tmp, "value");
                        List<Integer> categoriesIds;
                        categoriesIds = (List<Integer>) ((k_2) converter.e).a(_tmp);
                        if (categoriesIds == null) {
                            categoriesIds = s_2.q;
                        }

                        final RawMotivationEntity item = new RawMotivationEntity(databaseId, id, enMale, enFemale, ruMale, ruFemale, categoriesIds);
                        result.add(item);
                    }
                    return result;
                } finally {
                    cursor.close();
                    statement.e();
                }
            }
        }, continuation);
    }

    /**
     * COUNT(*) always returns exactly one row, so the value read is the number of rows in the
     * table.
     */
    @Override
    public Object count(d_2<? super Integer> continuation) {
        final e0_2 statement = e0_2.d("SELECT COUNT(*) FROM preloaded_motivation_table", 0);
        final CancellationSignal cancellationSignal = new CancellationSignal();
        return n_2.h(this.database, cancellationSignal, new Callable<Integer>() {
            @Override
            public Integer call() {
                final Cursor cursor = database.n(statement);
                try {
                    final Integer result;
                    if (cursor.moveToFirst()) {
                        if (cursor.isNull(0)) {
                            result = null;
                        } else {
                            result = cursor.getInt(0);
                        }
                    } else {
                        result = null;
                    }
                    return result;
                }
                finally {
                    cursor.close();
                    statement.e();
                }
            }
        }, continuation);
    }
}
