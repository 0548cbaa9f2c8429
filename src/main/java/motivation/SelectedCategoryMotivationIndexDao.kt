/*
 * Room DAO for the selected-category motivation index table, offering live observation, a row
 * count, a one-time read and replacement of the whole table.
 */
package motivation

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

@Dao
interface SelectedCategoryMotivationIndexDao {

    @Query("SELECT * FROM selected_category_motivations_index_table")
    fun getIndexLiveData(): LiveData<List<SelectedCategoryMotivationIndex>>

    @Query("SELECT COUNT(*) FROM selected_category_motivations_index_table")
    suspend fun getCount(): Int?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertNewIndices(indices: List<SelectedCategoryMotivationIndex>)

    /**
     * Clearing and refilling run in one transaction, so a failed insert also undoes the delete; an
     * empty list leaves the table empty.
     */
    @Transaction
    suspend fun insertNewIndicesDeleteOldTransaction(indices: List<SelectedCategoryMotivationIndex>){
        deleteAll()
        insertNewIndices(indices)
    }

    @Query("SELECT * FROM selected_category_motivations_index_table")
    suspend fun getAllIndices() : List<SelectedCategoryMotivationIndex>

    @Query("DELETE FROM selected_category_motivations_index_table")
    suspend fun deleteAll()

}
