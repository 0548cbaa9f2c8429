package motivation;

import java.util.List;
import java.util.Objects;

import nb.l_2;

public final class SelectedMotivationsFunction implements l_2 {

    public final List motivations;
    public final MotivationIndexRoomDao dao;

    public SelectedMotivationsFunction(MotivationIndexRoomDao dao, List motivations) {
        this.dao = dao;
        this.motivations = motivations;
    }

    @Override
    public final Object v(Object o) {
        MotivationIndexRoomDao dao = this.dao;
        List motivations = this.motivations;
        // The argument must be a gb.d_2, otherwise a ClassCastException is thrown.
        gb.d_2 continuation = (gb.d_2) o;
        Objects.requireNonNull(dao);

        // Uses the list captured at construction, not one passed at call time.
        return SelectedCategoryMotivationIndexDao.DefaultImpls.insertNewIndicesDeleteOldTransaction(dao, motivations, continuation);
    }
}
