/*
 * Declares the storage operations for custom categories, with rows addressed by an int id. Reads
 * come either as LiveData that updates when rows change or as suspending calls, and every write is
 * a suspending call that returns through its Continuation.
 */
package category.dao;

import androidx.lifecycle.LiveData;

import kotlin.Unit;

import com.kk.grow.motivation.motivations.categories.DisplayCategory;

import kotlin.coroutines.Continuation;

import java.util.List;

public interface CategoryDao {
    LiveData<CustomCategoryEntity> observeById(int id);

    Object getAll(Continuation<? super List<CustomCategoryEntity>> continuation);

    LiveData<List<CustomCategoryEntity>> observeAll();

    Object insert(CustomCategoryEntity customCategoryEntity, Continuation<? super Long> continuation);

    Object updateName(int id, String name, Continuation<? super Unit> continuation);

    Object updateCategories(List<? extends DisplayCategory> categories, int id, Continuation<? super Unit> continuation);

    Object deleteById(int id, Continuation<? super Unit> continuation);
}
