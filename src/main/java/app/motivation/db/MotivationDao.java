/*
 * Declares suspend-style access to stored motivations: look up by id, bulk insert, clear, list all
 * and count, each completing through a Kotlin Continuation.
 */
package app.motivation.db;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import java.util.List;

public interface MotivationDao {
    Object getById(int id, Continuation<? super RawMotivationEntity> continuation);

    Object insertAll(List<RawMotivationEntity> motivations, Continuation<? super Unit> continuation);

    Object deleteAll(Continuation<? super Unit> continuation);

    Object getAll(Continuation<? super List<RawMotivationEntity>> continuation);

    Object count(Continuation<? super Integer> continuation);
}
