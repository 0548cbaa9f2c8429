package app.displaydata;

// Kept commented out: a hand-written suspension state for DisplayDataManager; the Kotlin
// class makes its own, and nothing calls this one.
/*
import coroutines.d_2;

import ib.c_2;
import ib.e_2;

import java.util.ArrayList;
import java.util.Iterator;

*/
/**
 * Suspension state of {@link DisplayDataManager#getMotivationsForCategory}.
 */
/*
@e_2(c = "com.kk.grow.motivation.motivations.display_data.DisplayDataManager", f = "DisplayDataManager.kt", l = {223,
        223, 232, 241, 252}, m = "getMotivationsForCategory")
public final class MotivationsForCategoryContinuation extends c_2 {
    // These fields keep the method's locals alive across its suspension points.
    public Object category;
    public ArrayList motivations;
    public ArrayList resultList;
    public Iterator iterator;
    public Object result;
    public int stateFlags;
    public final DisplayDataManager manager;

    public MotivationsForCategoryContinuation(DisplayDataManager manager, d_2<? super MotivationsForCategoryContinuation> continuation) {
        super((d_2) continuation);
        this.manager = manager;
    }

    @Override
    public final Object d(Object result) {
        this.result = result;
        // Setting the sign bit lets getMotivationsForCategory recognise this object as a resumed
        // call rather than a fresh one.
        this.stateFlags |= Integer.MIN_VALUE;
        // Null is passed because the category is restored from this object.
        return this.manager.getMotivationsForCategory(null, this);
    }
}
*/
