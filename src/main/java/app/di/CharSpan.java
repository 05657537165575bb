/*
 * Holds an inclusive character range with step 1 and iterates over it by building a
 * CharSpanIterator from its final fields.
 */
package app.di;

import java.util.Iterator;

public class CharSpan implements Iterable<Character>, ReadOnlyMarker {
    public final char first;
    public final char last;
    public final int step;

    public CharSpan(char first, char endInclusive) {
        this.first = first;
        // last value actually reached when stepping from first towards endInclusive
        last = (char) ProgressionMath.lastElement(first, endInclusive, 1);
        step = 1;
    }

    @Override
    public final Iterator iterator() {
        int step = this.step;
        char first = this.first;
        char last = this.last;
        // Each call returns a new iterator, so separate loops over one span do not share a
        // position.
        return new CharSpanIterator(first, last, step);
    }
}
