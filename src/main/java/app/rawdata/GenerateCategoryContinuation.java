package app.rawdata;

// Not in use: a hand-made continuation of RawDataManager.preloadMotivations, which as a suspend
// function needs none; nothing constructs this one, and its helper types do not exist here.
/*

import coroutines.d_2;

import ib.e_2;

import ib.c_2;

import java.util.ArrayList;
import java.util.List;

*/
/**
 * Continuation state for the suspending generateGeneralCategoryIfNeeded; the fields hold locals
 * that must survive across its two suspension points.
 */
/*
@e_2(c = "com.kk.grow.motivation.motivations.raw_data.RawDataManager", f = "RawDataManager.kt", l = {72, 73}, m = "generateGeneralCategoryIfNeeded")
public final class GenerateCategoryContinuation extends c_2 {
    public ArrayList categories;
    public RawDataManager manager;
    public Object result;
    public int label;
    public final RawDataManager owner;
    public List values;

    public GenerateCategoryContinuation(RawDataManager rawDataManager, d_2<? super GenerateCategoryContinuation> continuation) {
        super((d_2) continuation);
        this.owner = rawDataManager;
    }

    @Override
    public final Object d(Object result) {
        this.result = result;
        // The sign bit marks this continuation as resumed, while the lower bits of label keep the
        // step to continue from.
        this.label |= Integer.MIN_VALUE;
        return RawDataManager.generateGeneralCategoryIfNeeded(this.owner, this);
    }
}
*/
