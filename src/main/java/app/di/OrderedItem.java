package app.di;

/**
 * An item as {@link ItemOrderComparator} orders it: whether it is pinned (pinned ones first), its
 * title, and its entry, whose sort key places items of the same title.
 */
public final class OrderedItem {
    public final Boolean pinned;
    public final String title;
    public final Entry entry;

    public OrderedItem(boolean pinned, String title, Entry entry) {
        this.pinned = pinned;
        this.title = title;
        this.entry = entry;
    }

    /** What the item stands for, placed by its sort key. */
    public static final class Entry {
        public final Integer sortKey;

        public Entry(int sortKey) {
            this.sortKey = sortKey;
        }
    }
}
