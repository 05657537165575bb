/*
 * Orders objects by their own compareTo after casting both to Comparable; reversed returns the
 * shared REVERSE_ORDER held in ComparatorHolder.
 */
package app.di;

import java.util.Comparator;

public final class NaturalOrderComparator implements Comparator {
    public static final NaturalOrderComparator NATURAL_ORDER = new NaturalOrderComparator();

    @Override
    public final int compare(Object a, Object b) {
        // A non-Comparable argument throws ClassCastException, and a null first argument throws
        // NullPointerException.
        return ((Comparable) a).compareTo((Comparable) b);
    }

    @Override
    public final Comparator<Comparable<Object>> reversed() {
        return (Comparator<Comparable<Object>>) (Comparator) ComparatorHolder.REVERSE_ORDER;
    }
}
