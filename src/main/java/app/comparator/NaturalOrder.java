/*
 * Compares two Comparable values in ascending order and rejects null arguments. Calling reversed()
 * on either this singleton or ReverseOrder returns the other one.
 */
package app.comparator;

import java.util.Comparator;

import kotlin.jvm.internal.Intrinsics;

/**
 * Defines the natural ordering of its elements (i.e., it implements [Comparable]).
 */
public final class NaturalOrder implements Comparator {
    public static final NaturalOrder instance = new NaturalOrder();
    @Override
    public final int compare( Object a,  Object b) {
        Comparable first = (Comparable)a;
        Comparable second = (Comparable)b;
        Intrinsics.checkNotNullParameter(first, "a");
        Intrinsics.checkNotNullParameter(second, "b");
        // A negative result puts a first: comparing 2 with 5 returns a negative number.
        return first.compareTo(second);
    }

    @Override
    public final Comparator<Comparable<Object>> reversed() {
        return (Comparator<Comparable<Object>>) (Comparator) ReverseOrder.instance;
    }
}
