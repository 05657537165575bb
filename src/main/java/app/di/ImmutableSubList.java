/*
 * A view over a range of another immutable list that shares the source's backing array instead of
 * copying it. Indexes into the view are shifted by offset before being handed to the source, after
 * a bounds check against the view's own length.
 */
package app.di;

public final class ImmutableSubList extends AbstractImmutableList {

    public final transient int length;

    public final AbstractImmutableList
            source;

    public final transient int offset;

    public ImmutableSubList(
            AbstractImmutableList source,
            int start,
            int length
    ) {
        this.source = source;
        this.offset = start;
        this.length = length;
    }

    @Override
    public final int getEndOffset() {
        // Adds this view's offset and length to the source's own start. For example, a source
        // start of 0, offset 3 and length 4 gives 7, while getSourceEnd below gives 3.
        return source.getSourceEnd() + offset +
                length;
    }

    @Override
    public final int getSourceEnd() {
        return source.getSourceEnd() + offset;
    }

    @Override
    public final boolean isPartialView() {
        return true;
    }

    @Override
    public final Object[] internalArray() {
        return source.internalArray();
    }

    @Override
    public final Object get(int index) {
        // The check uses the view's length, not the source's. With offset 3 and length 4, get(2)
        // reads source index 5, and get(4) fails here.
        LazyFactory.checkToIndex(index, length);
        return source.get(index + this.offset);
    }

    @Override
    public final int size() {
        return length;
    }

    @Override
    public final AbstractImmutableList subList(
            int fromIndex,
            int toIndex
    ) {
        // Bounds are checked against this view, then the shifted range goes straight to the
        // source, so a sublist of a sublist points at the source rather than at this view.
        LazyFactory.checkFromToIndex(fromIndex, toIndex, length);
        return source.subList(
                fromIndex + offset,
                toIndex + offset
        );
    }
}
