/*
 * Presents a read-only list view in which contains checks the given set while size asks the
 * element source on each call, so the two answers come from separate objects and can disagree.
 */
package app.di;

import java.util.HashSet;
import java.util.Set;

/** Membership comes from {@code members}, size comes from {@code source}. */
public final class FilteredSetView<E> extends ImmutableList<E> {
    public final Set<?> members;
    public final ElementSource<E> source;

    public FilteredSetView(HashSet members, ElementSource source) {
        this.members = members;
        this.source = source;
    }

    @Override
    public final boolean contains(Object element) {
        return members.contains(element);
    }

    @Override
    public final int size() {
        return source.size();
    }
}
