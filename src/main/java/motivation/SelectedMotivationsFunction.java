/*
 * The function object handed to withTransaction. Invoked with the transaction's continuation, it
 * calls the interface's default insertNewIndicesDeleteOldTransaction with the stored DAO and list,
 * so that work runs inside the transaction.
 */
package motivation;

import java.util.List;
import java.util.Objects;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class SelectedMotivationsFunction implements Function1 {

    public final List motivations;
    public final MotivationIndexRoomDao dao;

    public SelectedMotivationsFunction(MotivationIndexRoomDao dao, List motivations) {
        this.dao = dao;
        this.motivations = motivations;
    }

    @Override
    public final Object invoke(Object o) {
        // The argument must be a Continuation, otherwise a ClassCastException is thrown.
        Continuation continuation = (Continuation) o;
        // Throws NullPointerException at once if no DAO was given.
        Objects.requireNonNull(dao);

        return SelectedCategoryMotivationIndexDao.DefaultImpls.insertNewIndicesDeleteOldTransaction(dao, motivations, continuation);
    }
}
