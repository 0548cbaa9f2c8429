package app.motivation.db;

import cb.p_2;

import coroutines.d_2;

import java.util.List;

public interface MotivationDao {
    /**
     * getById yields null when no row has that id; count may yield null.
     */
    Object getById(int id, d_2<? super RawMotivationEntity> continuation);

    Object insertAll(List<RawMotivationEntity> motivations, d_2<? super p_2> continuation);

    Object deleteAll(d_2<? super p_2> continuation);

    Object getAll(d_2<? super List<RawMotivationEntity>> continuation);

    Object count(d_2<? super Integer> continuation);
}
