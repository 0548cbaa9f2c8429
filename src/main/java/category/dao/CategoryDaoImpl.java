package category.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;

import b1.b_2;

import cb.n_2;
import cb.p_2;

import com.kk.grow.motivation.motivations.categories.DisplayCategory;

import app.displaydata.CategoryListParser;

import d1.f_2;

import coroutines.d_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import xa.k_2;

import app.room.transaction.e0_2;
import app.room.transaction.i0_2;
import app.room.transaction.l_2;
import app.room.transaction.z_2;

/**
 * Each write binds its statement, runs it between __db.c() and __db.k(), and reaches __db.o() only
 * if execution did not throw. k() runs on every path.
 */
public final class CategoryDaoImpl implements CategoryDao {
    public final InsertionAdapter __insertionAdapterOfCustomCategoryEntity;
    public final z_2 __db;
    public final CategoryListParser __converters = new CategoryListParser();

    public final UpdateCategoriesStatement updateCategoriesStatement;

    public final DeleteStatement deleteStatement;

    public final UpdateNameStatement updateNameStatement;

    public final class InsertionAdapter extends l_2 {
        public InsertionAdapter(z_2 database) {
            super(database);
        }

        @Override
        public final String c() {
            // OR IGNORE skips a row that conflicts rather than failing or replacing it. nullif(?,
            // 0) binds a categoryId of 0 as NULL, so 0 is never written as a literal id.
            return "INSERT OR IGNORE INTO `custom_category_table` (`id`,`name`,`color`,`categories`,`customCategoryDescription`) VALUES (nullif(?, 0),?,?,?,?)";
        }

        @Override
        public final void e(f_2 statement, Object obj) {
            CustomCategoryEntity entity = (CustomCategoryEntity) obj;
            // Bind indexes 1 to 5 follow the column list in the INSERT text, so reordering either
            // side means changing the other.
            statement.k0(1, entity.categoryId);
            String name = entity.name;
            if (name == null) {
                statement.O(2);
            } else {
                statement.B(2, name);
            }
            statement.k0(3, entity.color);
            // Categories are always bound as a string, with no NULL branch like name and
            // description have.
            statement.B(4, ((k_2) CategoryDaoImpl.this.__converters.categoriesAdapter).d(entity.categories));
            String description = entity.description;
            if (description == null) {
                statement.O(5);
            } else {
                statement.B(5, description);
            }
        }
    }

    public static final class DeleteStatement extends i0_2 {
        public DeleteStatement(z_2 database) {
            super(database);
        }

        @Override
        public final String c() {
            return "DELETE FROM custom_category_table WHERE id = ?";
        }
    }

    public static final class UpdateNameStatement extends i0_2 {
        public UpdateNameStatement(z_2 database) {
            super(database);
        }

        @Override
        public final String c() {
            // Parameter 1 is the name and parameter 2 is the id, matching the bind order in
            // updateName.
            return "UPDATE custom_category_table SET name =? WHERE id = ?";
        }
    }

    public static final class UpdateCategoriesStatement extends i0_2 {
        public UpdateCategoriesStatement(z_2 database) {
            super(database);
        }

        @Override
        public final String c() {
            // Parameter 1 is the serialized list and parameter 2 is the id, matching the bind
            // order in updateCategories.
            return "UPDATE custom_category_table SET categories =? WHERE id =?";
        }
    }

    public CategoryDaoImpl(z_2 database) {
        this.__db = database;
        this.__insertionAdapterOfCustomCategoryEntity = new InsertionAdapter(database);
        new AtomicBoolean(false);
        this.updateCategoriesStatement = new UpdateCategoriesStatement(database);
        this.deleteStatement = new DeleteStatement(database);
        this.updateNameStatement = new UpdateNameStatement(database);
    }

    @Override
    public final LiveData<CustomCategoryEntity> observeById(final int id) {
        final e0_2 query = e0_2.d("SELECT * FROM custom_category_table WHERE id = ?", 1);
        query.k0(1, id);
        return this.__db.e.c(new String[]{"custom_category_table"}, new Callable() {
            @Override
            public CustomCategoryEntity call() {
                CustomCategoryEntity customCategoryEntity;
                String string;
                Cursor cursor = CategoryDaoImpl.this.__db.n(query);
                try {
                    int columnIndexOrThrow = b_2.a(cursor, "id");
                    int columnIndexOrThrow2 = b_2.a(cursor, "name");
                    int columnIndexOrThrow3 = b_2.a(cursor, "color");
                    int columnIndexOrThrow4 = b_2.a(cursor, "categories");
                    int columnIndexOrThrow5 = b_2.a(cursor, "customCategoryDescription");
                    // Only the first row is read. With no matching row the result is null.
                    if (cursor.moveToFirst()) {
                        int categoryId = cursor.getInt(columnIndexOrThrow);
                        String string2 = cursor.isNull(columnIndexOrThrow2) ? null : cursor.getString(columnIndexOrThrow2);
                        int i2 = cursor.getInt(columnIndexOrThrow3);
                        if (cursor.isNull(columnIndexOrThrow4)) {
                            string = null;
                        } else {
                            string = cursor.getString(columnIndexOrThrow4);
                        }
                        // Description is not a constructor argument and is set after construction.
                        // A NULL column leaves it null.
                        customCategoryEntity = new CustomCategoryEntity(categoryId, string2, i2, CategoryDaoImpl.this.__converters.parseCategories(string));
                        String description = cursor.isNull(columnIndexOrThrow5) ? null : cursor.getString(columnIndexOrThrow5);
                        customCategoryEntity.setDescription(description);
                    } else {
                        customCategoryEntity = null;
                    }
                } finally {
                    // The cursor is closed even if building the entity throws.
                    cursor.close();
                }
                return customCategoryEntity;
            }

            @Override
            public final void finalize() {
                query.e();
            }
        });
    }

    @Override
    public final Object deleteById(final int id, d_2<? super p_2> continuation) {
        return n_2.i(this.__db, new Callable() {
            @Override
            public p_2 call() {
                f_2 statement = CategoryDaoImpl.this.deleteStatement.a();
                // An id with no row matches nothing in the DELETE, which is not an SQL error.
                statement.k0(1, id);
                CategoryDaoImpl.this.__db.c();
                try {
                    statement.K();
                    CategoryDaoImpl.this.__db.o();
                    return p_2.a;
                } finally {
                    CategoryDaoImpl.this.__db.k();
                    CategoryDaoImpl.this.deleteStatement.d(statement);
                }
            }
        }, continuation);
    }

    @Override
    public final Object getAll(d_2<? super List<CustomCategoryEntity>> continuation) {
        // This is the same query text as observeAll, so both list rows with the highest id first.
        final e0_2 query = e0_2.d("SELECT * FROM custom_category_table ORDER BY id DESC", 0);
        CancellationSignal cancellationSignal = new CancellationSignal();
        return n_2.h(this.__db, cancellationSignal, new Callable() {
            @Override
            public List<CustomCategoryEntity> call() {
                Cursor cursor = CategoryDaoImpl.this.__db.n(query);
                try {
                    int columnIndexOrThrow = b_2.a(cursor, "id");
                    int columnIndexOrThrow2 = b_2.a(cursor, "name");
                    int columnIndexOrThrow3 = b_2.a(cursor, "color");
                    int columnIndexOrThrow4 = b_2.a(cursor, "categories");
                    int columnIndexOrThrow5 = b_2.a(cursor, "customCategoryDescription");
                    // The list is sized from the row count up front. An empty table gives an empty
                    // list, never null.
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        int categoryId = cursor.getInt(columnIndexOrThrow);
                        String string = cursor.isNull(columnIndexOrThrow2) ? null : cursor.getString(columnIndexOrThrow2);
                        int i2 = cursor.getInt(columnIndexOrThrow3);
                        String string2 = cursor.isNull(columnIndexOrThrow4) ? null : cursor.getString(columnIndexOrThrow4);
                        CustomCategoryEntity customCategoryEntity = new CustomCategoryEntity(categoryId, string, i2, CategoryDaoImpl.this.__converters.parseCategories(string2));
                        String description = cursor.isNull(columnIndexOrThrow5) ? null : cursor.getString(columnIndexOrThrow5);
                        customCategoryEntity.setDescription(description);
                        arrayList.add(customCategoryEntity);
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                    // This query is read only once, so it is released together with the cursor.
                    query.e();
                }
            }
        }, continuation);
    }

    @Override
    public final LiveData<List<CustomCategoryEntity>> observeAll() {
        final e0_2 query = e0_2.d("SELECT * FROM custom_category_table ORDER BY id DESC", 0);
        return this.__db.e.c(new String[]{"custom_category_table"}, new Callable() {
            @Override
            public List<CustomCategoryEntity> call() {
                Cursor cursor = CategoryDaoImpl.this.__db.n(query);
                try {
                    int columnIndexOrThrow = b_2.a(cursor, "id");
                    int columnIndexOrThrow2 = b_2.a(cursor, "name");
                    int columnIndexOrThrow3 = b_2.a(cursor, "color");
                    int columnIndexOrThrow4 = b_2.a(cursor, "categories");
                    int columnIndexOrThrow5 = b_2.a(cursor, "customCategoryDescription");
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        int categoryId = cursor.getInt(columnIndexOrThrow);
                        String string = cursor.isNull(columnIndexOrThrow2) ? null : cursor.getString(columnIndexOrThrow2);
                        int i2 = cursor.getInt(columnIndexOrThrow3);
                        String string2 = cursor.isNull(columnIndexOrThrow4) ? null : cursor.getString(columnIndexOrThrow4);
                        CustomCategoryEntity customCategoryEntity = new CustomCategoryEntity(categoryId, string, i2, CategoryDaoImpl.this.__converters.parseCategories(string2));
                        String description = cursor.isNull(columnIndexOrThrow5) ? null : cursor.getString(columnIndexOrThrow5);
                        customCategoryEntity.setDescription(description);
                        arrayList.add(customCategoryEntity);
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                }
            }

            @Override
            public final void finalize() {
                query.e();
            }
        });
    }

    @Override
    public final Object insert(final CustomCategoryEntity entity, d_2<? super Long> continuation) {
        return n_2.i(this.__db, new Callable() {
            @Override
            public Long call() {
                // The inner finally hands the statement back through d() before o() is reached,
                // even when binding or execution throws. The outer finally runs k() on every path.
                CategoryDaoImpl.this.__db.c();
                try {
                    l_2 adapter = CategoryDaoImpl.this.__insertionAdapterOfCustomCategoryEntity;
                    CustomCategoryEntity obj = entity;
                    f_2 statement = adapter.a();
                    long insertedId;
                    try {
                        adapter.e(statement, obj);
                        insertedId = statement.E0();
                    } finally {
                        adapter.d(statement);
                    }
                    CategoryDaoImpl.this.__db.o();
                    return insertedId;
                } finally {
                    CategoryDaoImpl.this.__db.k();
                }
            }
        }, continuation);
    }

    @Override
    public final Object updateCategories(final List<? extends DisplayCategory> list, final int id, d_2<? super p_2> continuation) {
        return n_2.i(this.__db, new Callable() {
            @Override
            public p_2 call() {
                f_2 statement = CategoryDaoImpl.this.updateCategoriesStatement.a();
                // Serialized with the same converter that insert uses, so both writes store the
                // list in one form.
                statement.B(1, ((k_2) CategoryDaoImpl.this.__converters.categoriesAdapter).d(list));
                statement.k0(2, id);
                CategoryDaoImpl.this.__db.c();
                try {
                    statement.K();
                    CategoryDaoImpl.this.__db.o();
                    return p_2.a;
                } finally {
                    CategoryDaoImpl.this.__db.k();
                    CategoryDaoImpl.this.updateCategoriesStatement.d(statement);
                }
            }
        }, continuation);
    }

    @Override
    public final Object updateName(final int id, final String name, d_2<? super p_2> continuation) {
        return n_2.i(this.__db, new Callable() {
            @Override
            public p_2 call() {
                f_2 statement = CategoryDaoImpl.this.updateNameStatement.a();
                String str = name;
                // A null name is stored as SQL NULL, as insert does.
                if (str == null) {
                    statement.O(1);
                } else {
                    statement.B(1, str);
                }
                statement.k0(2, id);
                CategoryDaoImpl.this.__db.c();
                try {
                    statement.K();
                    CategoryDaoImpl.this.__db.o();
                    return p_2.a;
                } finally {
                    CategoryDaoImpl.this.__db.k();
                    CategoryDaoImpl.this.updateNameStatement.d(statement);
                }
            }
        }, continuation);
    }
}
