/*
 * Stores and reads custom categories in custom_category_table through Room, turning rows into
 * CustomCategoryEntity objects and back. Reads come in two forms: LiveData queries that Room's
 * invalidation tracker re-runs whenever the table changes, and a one-shot suspending list read.
 * Each write runs inside CoroutinesRoom.execute, using either the insertion adapter or one of
 * three shared UPDATE/DELETE statements, and hands its result back through the continuation. The
 * category list is kept as one JSON string, written by the Moshi adapter in __converters and
 * parsed back by parseCategories, so both directions depend on that one converter.
 */
package category.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;

import androidx.room.util.CursorUtil;

import androidx.room.CoroutinesRoom;
import kotlin.Unit;

import com.kk.grow.motivation.motivations.categories.DisplayCategory;

import app.displaydata.CategoryListParser;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import com.squareup.moshi.JsonAdapter;

import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

/**
 * Each write binds its statement, runs it between beginTransaction() and endTransaction(), and
 * reaches setTransactionSuccessful() only if execution did not throw. endTransaction() always runs.
 */
public final class CategoryDaoImpl implements CategoryDao {
    /**
     * Prepares the INSERT used by insert(); Room reuses its compiled statement through acquire()
     * and release().
     */
    public final InsertionAdapter __insertionAdapterOfCustomCategoryEntity;
    public final RoomDatabase __db;
    /**
     * Converts a category list to JSON for writes and parses it back for reads, so stored rows and
     * parsed entities share one format.
     */
    public final CategoryListParser __converters = new CategoryListParser();

    public final UpdateCategoriesStatement updateCategoriesStatement;

    public final DeleteStatement deleteStatement;

    public final UpdateNameStatement updateNameStatement;

    /**
     * Maps one CustomCategoryEntity onto the five placeholders of createQuery(), in the column
     * order id, name, color, categories, customCategoryDescription.
     */
    public final class InsertionAdapter extends EntityInsertionAdapter {
        public InsertionAdapter(RoomDatabase database) {
            super(database);
        }

        @Override
        public final String createQuery() {
            // nullif(?, 0) turns an id of 0 into NULL, which lets SQLite choose the id when id is
            // the row-id primary key. OR IGNORE skips a row that breaks a constraint, such as an
            // existing id, instead of throwing.
            return "INSERT OR IGNORE INTO `custom_category_table` (`id`,`name`,`color`,`categories`,`customCategoryDescription`) VALUES (nullif(?, 0),?,?,?,?)";
        }

        @Override
        public final void bind(SupportSQLiteStatement statement, Object obj) {
            // insert() is the only caller and always passes a CustomCategoryEntity, so this cast
            // holds.
            CustomCategoryEntity entity = (CustomCategoryEntity) obj;
            // Placeholder indexes are 1-based; an id of 0 bound here reaches the table as NULL
            // through nullif in the query.
            statement.bindLong(1, entity.categoryId);
            String name = entity.name;
            // A null name must go through bindNull, because bindString does not accept null.
            if (name == null) {
                statement.bindNull(2);
            } else {
                statement.bindString(2, name);
            }
            statement.bindLong(3, entity.color);
            // The whole category list becomes one JSON text column; parseCategories reverses this
            // when the row is read.
            statement.bindString(4, ((JsonAdapter) CategoryDaoImpl.this.__converters.categoryListAdapter).toJson(entity.categories));
            String description = entity.getDescription();
            // Same null handling as the name; on read the description is set afterwards with
            // setDescription because the constructor takes only the other four values.
            if (description == null) {
                statement.bindNull(5);
            } else {
                statement.bindString(5, description);
            }
        }
    }

    /**
     * Shared DELETE used by deleteById; its only placeholder is the id.
     */
    public static final class DeleteStatement extends SharedSQLiteStatement {
        public DeleteStatement(RoomDatabase database) {
            super(database);
        }

        @Override
        public final String createQuery() {
            return "DELETE FROM custom_category_table WHERE id = ?";
        }
    }

    /**
     * Placeholder 1 is the new name and placeholder 2 the id, as updateName binds them.
     */
    public static final class UpdateNameStatement extends SharedSQLiteStatement {
        public UpdateNameStatement(RoomDatabase database) {
            super(database);
        }

        @Override
        public final String createQuery() {
            return "UPDATE custom_category_table SET name =? WHERE id = ?";
        }
    }

    /**
     * Placeholder 1 is the JSON of the new list and placeholder 2 the id, as updateCategories
     * binds them.
     */
    public static final class UpdateCategoriesStatement extends SharedSQLiteStatement {
        public UpdateCategoriesStatement(RoomDatabase database) {
            super(database);
        }

        @Override
        public final String createQuery() {
            return "UPDATE custom_category_table SET categories =? WHERE id =?";
        }
    }

    /**
     * Every statement is built on the same database, so all writes from this DAO share its
     * connection and transactions.
     */
    public CategoryDaoImpl(RoomDatabase database) {
        this.__db = database;
        this.__insertionAdapterOfCustomCategoryEntity = new InsertionAdapter(database);
        new AtomicBoolean(false);
        this.updateCategoriesStatement = new UpdateCategoriesStatement(database);
        this.deleteStatement = new DeleteStatement(database);
        this.updateNameStatement = new UpdateNameStatement(database);
    }

    @Override
    public final LiveData<CustomCategoryEntity> observeById(final int id) {
        // The query is acquired once with one argument slot and bound here, then reused each time
        // the LiveData re-runs.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM custom_category_table WHERE id = ?", 1);
        query.bindLong(1, id);
        // Room re-runs this Callable whenever custom_category_table is invalidated while the
        // LiveData is observed, so observers see a fresh entity after each write to the table.
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"custom_category_table"}, new Callable() {
            @Override
            public CustomCategoryEntity call() throws Exception {
                CustomCategoryEntity customCategoryEntity;
                String categoriesJson;
                Cursor cursor = CategoryDaoImpl.this.__db.query(query);
                try {
                    // getColumnIndexOrThrow fails with IllegalArgumentException if the table lacks
                    // a column, rather than reading from a wrong index later.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int colorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "color");
                    int categoriesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "categories");
                    int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "customCategoryDescription");
                    // Only the first row is read; when no row has this id, for example after
                    // deleteById removed it, the LiveData emits null.
                    if (cursor.moveToFirst()) {
                        int categoryId = cursor.getInt(idIndex);
                        String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                        int color = cursor.getInt(colorIndex);
                        if (cursor.isNull(categoriesIndex)) {
                            categoriesJson = null;
                        } else {
                            categoriesJson = cursor.getString(categoriesIndex);
                        }
                        // Built in the same field order the INSERT writes: id, name, color, then
                        // the list parsed from its JSON text.
                        customCategoryEntity = new CustomCategoryEntity(categoryId, name, color, CategoryDaoImpl.this.__converters.parseCategories(categoriesJson));
                        String description = cursor.isNull(descriptionIndex) ? null : cursor.getString(descriptionIndex);
                        customCategoryEntity.setDescription(description);
                    } else {
                        customCategoryEntity = null;
                    }
                } finally {
                    // The cursor is closed on every path, but the query stays held for the next
                    // re-run.
                    cursor.close();
                }
                return customCategoryEntity;
            }

            @Override
            public final void finalize() {
                // The query is released only when the Callable itself is collected, since every
                // invalidation reuses it.
                query.release();
            }
        });
    }

    @Override
    public final Object deleteById(final int id, Continuation<? super Unit> continuation) {
        // true selects Room's transaction dispatcher for the write; getAll passes false and gets
        // the query dispatcher.
        return CoroutinesRoom.execute(this.__db, true, new Callable() {
            @Override
            public Unit call() {
                SupportSQLiteStatement statement = CategoryDaoImpl.this.deleteStatement.acquire();
                // The id is bound before the transaction opens; an id with no row is not an error,
                // and executeUpdateDelete simply reports 0 rows changed.
                statement.bindLong(1, id);
                CategoryDaoImpl.this.__db.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    CategoryDaoImpl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    CategoryDaoImpl.this.__db.endTransaction();
                    // Releasing after endTransaction lets the next acquire() hand out this shared
                    // statement again.
                    CategoryDaoImpl.this.deleteStatement.release(statement);
                }
            }
        }, continuation);
    }

    @Override
    public final Object getAll(Continuation<? super List<CustomCategoryEntity>> continuation) {
        // No arguments; ORDER BY id DESC returns the highest ids first, so ids 1, 2 and 5 come
        // back as 5, 2, 1.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM custom_category_table ORDER BY id DESC", 0);
        CancellationSignal cancellationSignal = new CancellationSignal();
        // Room cancels this signal if the calling coroutine is cancelled.
        return CoroutinesRoom.execute(this.__db, false, cancellationSignal, new Callable() {
            @Override
            public List<CustomCategoryEntity> call() throws Exception {
                Cursor cursor = CategoryDaoImpl.this.__db.query(query);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int colorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "color");
                    int categoriesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "categories");
                    int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "customCategoryDescription");
                    // Sized to the row count; an empty table gives an empty list, not null.
                    ArrayList entities = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        int categoryId = cursor.getInt(idIndex);
                        String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                        int color = cursor.getInt(colorIndex);
                        String categoriesJson = cursor.isNull(categoriesIndex) ? null : cursor.getString(categoriesIndex);
                        CustomCategoryEntity customCategoryEntity = new CustomCategoryEntity(categoryId, name, color, CategoryDaoImpl.this.__converters.parseCategories(categoriesJson));
                        String description = cursor.isNull(descriptionIndex) ? null : cursor.getString(descriptionIndex);
                        customCategoryEntity.setDescription(description);
                        entities.add(customCategoryEntity);
                    }
                    return entities;
                } finally {
                    cursor.close();
                    // This query runs only once, unlike the LiveData queries, so it is released
                    // together with the cursor.
                    query.release();
                }
            }
        }, continuation);
    }

    @Override
    public final LiveData<List<CustomCategoryEntity>> observeAll() {
        // Same query as getAll, but held until the Callable is collected, because the LiveData
        // re-runs it after each change to the table.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM custom_category_table ORDER BY id DESC", 0);
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"custom_category_table"}, new Callable() {
            @Override
            public List<CustomCategoryEntity> call() throws Exception {
                Cursor cursor = CategoryDaoImpl.this.__db.query(query);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int colorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "color");
                    int categoriesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "categories");
                    int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "customCategoryDescription");
                    // Rows are mapped the same way as in observeById; an empty table emits an
                    // empty list.
                    ArrayList entities = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        int categoryId = cursor.getInt(idIndex);
                        String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                        int color = cursor.getInt(colorIndex);
                        String categoriesJson = cursor.isNull(categoriesIndex) ? null : cursor.getString(categoriesIndex);
                        CustomCategoryEntity customCategoryEntity = new CustomCategoryEntity(categoryId, name, color, CategoryDaoImpl.this.__converters.parseCategories(categoriesJson));
                        String description = cursor.isNull(descriptionIndex) ? null : cursor.getString(descriptionIndex);
                        customCategoryEntity.setDescription(description);
                        entities.add(customCategoryEntity);
                    }
                    return entities;
                } finally {
                    cursor.close();
                }
            }

            @Override
            public final void finalize() {
                query.release();
            }
        });
    }

    @Override
    public final Object insert(final CustomCategoryEntity entity, Continuation<? super Long> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable() {
            @Override
            public Long call() {
                // The inner finally releases the statement before setTransactionSuccessful(), even
                // when binding or execution throws. The outer finally always ends the transaction.
                CategoryDaoImpl.this.__db.beginTransaction();
                try {
                    InsertionAdapter adapter = CategoryDaoImpl.this.__insertionAdapterOfCustomCategoryEntity;
                    CustomCategoryEntity obj = entity;
                    SupportSQLiteStatement statement = adapter.acquire();
                    long insertedId;
                    try {
                        adapter.bind(statement, obj);
                        // executeInsert returns the new row's id, or -1 when OR IGNORE skipped the
                        // row.
                        insertedId = statement.executeInsert();
                    } finally {
                        adapter.release(statement);
                    }
                    CategoryDaoImpl.this.__db.setTransactionSuccessful();
                    return insertedId;
                } finally {
                    CategoryDaoImpl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public final Object updateCategories(final List<? extends DisplayCategory> list, final int id, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable() {
            @Override
            public Unit call() {
                SupportSQLiteStatement statement = CategoryDaoImpl.this.updateCategoriesStatement.acquire();
                // The new list replaces the stored JSON as a whole; nothing is merged with the old
                // list.
                statement.bindString(1, ((JsonAdapter) CategoryDaoImpl.this.__converters.categoryListAdapter).toJson(list));
                statement.bindLong(2, id);
                CategoryDaoImpl.this.__db.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    CategoryDaoImpl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    CategoryDaoImpl.this.__db.endTransaction();
                    CategoryDaoImpl.this.updateCategoriesStatement.release(statement);
                }
            }
        }, continuation);
    }

    @Override
    public final Object updateName(final int id, final String name, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable() {
            @Override
            public Unit call() {
                SupportSQLiteStatement statement = CategoryDaoImpl.this.updateNameStatement.acquire();
                String newName = name;
                // A null name is stored as SQL NULL, and observeById and getAll read it back as a
                // null name.
                if (newName == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, newName);
                }
                statement.bindLong(2, id);
                CategoryDaoImpl.this.__db.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    CategoryDaoImpl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    CategoryDaoImpl.this.__db.endTransaction();
                    CategoryDaoImpl.this.updateNameStatement.release(statement);
                }
            }
        }, continuation);
    }
}
