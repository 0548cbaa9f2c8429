package app.displaydata;

// Kept commented out: a hand-written suspension state for DisplayDataManager; the Kotlin
// class makes its own, and nothing calls this one.
/*
import com.kk.grow.motivation.motivations.categories.DisplayCategory;

import coroutines.d_2;

import ib.c_2;
import ib.e_2;

import java.util.ArrayList;

*/
/**
 * Suspension state of {@link DisplayDataManager#setCurrentCategory}.
 */
/*
@e_2(c = "com.kk.grow.motivation.motivations.display_data.DisplayDataManager", f = "DisplayDataManager.kt", l = {175,
        195, 196}, m = "setCurrentCategory")
public final class SetCurrentCategoryContinuation extends c_2 {
    // The manager is fixed at creation; the other fields hold locals across suspension points.
    public final DisplayDataManager manager;
    public Object result;
    public DisplayDataManager managerCopy;
    public DisplayCategory category;
    public int stateFlags;
    public ArrayList selected;

    public SetCurrentCategoryContinuation(DisplayDataManager manager, d_2<? super SetCurrentCategoryContinuation> continuation) {
        super((d_2) continuation);
        this.manager = manager;
    }

    @Override
    public final Object d(Object result) {
        this.result = result;
        // Setting the sign bit lets setCurrentCategory recognise this object as a resumed call
        // rather than a fresh one.
        this.stateFlags |= Integer.MIN_VALUE;
        // Null is passed because the category is restored from this object.
        return this.manager.setCurrentCategory(null, this);
    }
}
*/
