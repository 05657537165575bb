/*
 * Orders home items by title as a user reads them (case ignored); equal titles by key.
 */
package app;

import java.util.Comparator;

public final class ItemInfoLookup implements Comparator<ItemInfo> {
    @Override
    public int compare(ItemInfo first, ItemInfo second) {
        int byTitle = first.title.compareToIgnoreCase(second.title);
        return byTitle != 0 ? byTitle : Integer.compare(first.key.intValue(), second.key.intValue());
    }
}
