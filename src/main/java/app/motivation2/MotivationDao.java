/*
 * Declares motivation storage: suspending insert, text update and delete by id, a self-updating
 * LiveData list, and blocking reads of all rows or one row.
 */
package app.motivation2;

import androidx.lifecycle.LiveData;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface MotivationDao {
    Object insert(MyMotivation motivation, Continuation<? super Unit> continuation);

    LiveData<List<MyMotivation>> getAllLiveData();

    List<MyMotivation> getAll();

    MyMotivation getById(int id);

    Object updateText(int id, String motivationText, Continuation<? super Unit> continuation);

    Object deleteById(int id, Continuation<? super Unit> continuation);
}
