/*
 * Compares two Comparable values in descending order by swapping the operands of compareTo.
 * Calling reversed() returns NaturalOrder's shared instance.
 */
package app.comparator;

import java.util.Comparator;

import kotlin.jvm.internal.Intrinsics;

/**
 * Reverses the natural ordering of its elements (i.e., implements a reversed [Comparable]).
 */
public final class ReverseOrder implements Comparator {
    public static final ReverseOrder instance = new ReverseOrder();
    @Override
    public final int compare( Object a,  Object b) {
        Comparable first = (Comparable)a;
        Comparable second = (Comparable)b;
        Intrinsics.checkNotNullParameter(first, "a");
        Intrinsics.checkNotNullParameter(second, "b");
        // Swapping the operands flips the sign. Comparing 2 with 5 calls 5.compareTo(2), which is
        // positive, so 5 sorts before 2.
        return second.compareTo(first);
    }

    @Override
    public final Comparator<Comparable<Object>> reversed() {
        return (Comparator<Comparable<Object>>) (Comparator) NaturalOrder.instance;
    }
}
