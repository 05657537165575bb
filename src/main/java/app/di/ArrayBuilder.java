/*
 * Holds a context, a write index starting at zero, and two arrays of the same fixed size: plain
 * values and child slots.
 */
package app.di;

public final class ArrayBuilder {
    public int index;
    public final CoroutineContext2 context;
    public final Object[] values;
    public final Slot<Object>[] children;

    public ArrayBuilder(final CoroutineContext2 context, final int size) {
        this.context = context;
        this.values = new Object[size];
        this.children = new Slot[size];
    }
}
