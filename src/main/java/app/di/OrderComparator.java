package app.di;

import java.util.Comparator;

public final class OrderComparator implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        return Integer.valueOf(((OrderedItems.Item) second).order - ((OrderedItems.Item) first).order).intValue();
    }
}
