/*
 * Swaps the default smooth scroll for a new SlowSmoothScroller on each call, aimed at the
 * requested position. The state argument goes unused.
 */
package com.kk.grow.motivation.util

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.motivation.ui.SlowSmoothScroller

/** A vertical list whose smooth scrolls run at SlowSmoothScroller's speed. */
class SpeedyLinearLayoutManager(private val context: Context) : LinearLayoutManager(context) {

    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State?, position: Int) {
        val scroller = SlowSmoothScroller(context)
        // The target has to be set before startSmoothScroll, which begins scrolling toward it.
        scroller.targetPosition = position
        startSmoothScroll(scroller)
    }
}
