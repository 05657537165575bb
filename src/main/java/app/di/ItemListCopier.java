/*
 * Copies an ArrayList of ArrayPair items by giving the base copier a cursor over that list; the
 * list goes to the superclass and is read back here as its list field.
 */
package app.di;

import java.util.ArrayList;

/**
 * A {@link AbstractListCopier}, which uses an {@link ItemCursor} for the items of a
 * {@link ArrayList}.
 */
public final class ItemListCopier extends AbstractListCopier<ArrayPair, ArrayPair> {

    /**
     * Creates a new copier for a specific {@link ArrayList}.
     *
     * @param items
     *         The list, which contains the items, as an instance of the type
     *         {@link ArrayList}
     */
    public ItemListCopier(final ArrayList items) {
        super(items);
    }

    @Override
    public final Cursor2<ArrayPair, ArrayPair> newCursor() {
        return new ItemCursor(list);
    }
}
