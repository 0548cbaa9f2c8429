// Stand-in for the spacing-item-decoration library (com.grzegorzojdana:spacingitemdecoration),
// which no registry here serves: the members this app calls, with the same names.
package com.grzegorzojdana.spacingitemdecoration

import android.graphics.Rect

/** Space between neighbouring items (horizontal, vertical) and around the whole list (edges), in px. */
data class Spacing(
    var horizontal: Int = 0,
    var vertical: Int = 0,
    var edges: Rect = Rect(),
)
