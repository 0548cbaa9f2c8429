package category.dao;

import androidx.lifecycle.LiveData;

import cb.p_2;

import com.kk.grow.motivation.motivations.categories.DisplayCategory;

import coroutines.d_2;

import java.util.List;

/**
 * Writes and one-shot reads take a continuation parameter; the observe methods instead return
 * LiveData over the current rows.
 */
public interface CategoryDao {
    /**
     * The LiveData holds null while no row has this id.
     */
    LiveData<CustomCategoryEntity> observeById(int id);

    Object getAll(d_2<? super List<CustomCategoryEntity>> continuation);

    LiveData<List<CustomCategoryEntity>> observeAll();

    Object insert(CustomCategoryEntity customCategoryEntity, d_2<? super Long> continuation);

    Object updateName(int id, String name, d_2<? super p_2> continuation);

    Object updateCategories(List<? extends DisplayCategory> categories, int id, d_2<? super p_2> continuation);

    Object deleteById(int id, d_2<? super p_2> continuation);
}
