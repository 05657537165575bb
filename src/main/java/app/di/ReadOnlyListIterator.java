/*
 * Base for list iterators that cannot change their list: subclasses provide the traversal, and
 * every mutating method here is final and throws UnsupportedOperationException.
 */
package app.di;

import java.util.Iterator;
import java.util.ListIterator;

public abstract class ReadOnlyListIterator
implements ListIterator,
Iterator {
    @Override
    @Deprecated
    public final void add(Object p1) {
        UnsupportedOperationException exception = new UnsupportedOperationException();
        throw exception;
    }

    @Deprecated
    public final void rejectModification() {
        UnsupportedOperationException exception = new UnsupportedOperationException();
        throw exception;
    }

    @Override
    public final void remove() {
        // rejectModification always throws, so the statement after this call is never reached.
        rejectModification();
        throw null;
    }

    @Override
    @Deprecated
    public final void set(Object p1) {
        UnsupportedOperationException exception = new UnsupportedOperationException();
        throw exception;
    }
}
