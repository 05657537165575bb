/*
 * The smart order of home items (the SMART_SORT setting): items by rank, the lower rank first;
 * equal ranks fall back to the default order (section, sort title, key).
 */
package app;

import app.di.FeedOrder;

import java.util.Comparator;

public final class ItemInfoGrouping implements Comparator<ItemInfo> {
    private final FeedOrder defaultOrder = new FeedOrder();

    @Override
    public int compare(ItemInfo first, ItemInfo second) {
        int byRank = Integer.compare(first.rank, second.rank);
        return byRank != 0 ? byRank : defaultOrder.compare(first, second);
    }
}
