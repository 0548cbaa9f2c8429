/*
 * Suspend-style access contract for the preloaded categories table: each method takes a Kotlin
 * Continuation and returns an Object that is either the result or the coroutine suspension marker.
 */
package app.category.db;

import kotlin.Unit;

import com.kk.grow.motivation.motivations.raw_data.raw_data_db.raw_category.RawCategoryEntity;

import kotlin.coroutines.Continuation;

import java.util.List;

public interface PreloadedCategoryDao {

    Object getAll(Continuation<? super List<RawCategoryEntity>> continuation);

    Object insertAll(List<RawCategoryEntity> list, Continuation<? super Unit> continuation);

    Object count(Continuation<? super Integer> continuation);

    Object deleteAll(Continuation<? super Unit> continuation);
}
