/*
 * Read-only collection view that answers membership through a map and takes iteration, array
 * copying and the list view from a list; its size is read from the map, not the list.
 */
package app.di;

import java.util.Iterator;

public final class SetView extends ImmutableCollectionBase {
    public final transient ImmutableMapBase map;
    public final transient FeedList list;

    /**
     * The MutableItemList argument is stored in the FeedList-typed field.
     */
    public SetView(ImmutableMapBase map, MutableItemList list) {
        this.map = map;
        this.list = list;
    }

    @Override
    public final FeedIterator listIterator() {
        return list.listIterator(0);
    }

    @Override
    public final boolean contains(Object obj) {
        // Any key for which get returns null is reported as absent.
        return map.get(obj) != null;
    }

    @Override
    public final FeedList getList() {
        return list;
    }

    @Override
    public final Iterator iterator() {
        // Iteration starts at index 0 of the list and goes through the same path as listIterator.
        return list.listIterator(0);
    }

    @Override
    public final int copyIntoArray(Object[] objArr) {
        return list.copyIntoArray(objArr);
    }

    @Override
    public final int size() {
        // The map must actually be a SizedTable, otherwise this cast throws ClassCastException.
        return ((SizedTable) map).size;
    }

    protected boolean canRefresh() {
        throw new AbstractMethodError();
    }
}
