/*
 * Iterable with no elements: every iterator call returns Kotlin's shared empty iterator, so loops
 * over it run zero times.
 */
package app.di;

import java.util.Iterator;
import kotlin.collections.EmptyIterator;

public final class EmptyIterable implements Iterable {
    public EmptyIterable() {
    }

    @Override
    public final Iterator iterator() {
        return EmptyIterator.INSTANCE; //always the same instance
    }

}
