/*
 * Orders HomeItems by container, then subtitle, then key order descending. Example: with equal
 * container and subtitle, orders 3 and 5 put the order-5 item first.
 */
package app.di;

import app.ItemInfo;

import java.util.Comparator;

public final class FeedOrder implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        ItemInfo homeItem = (ItemInfo) obj;
        ItemInfo homeItem2 = (ItemInfo) obj2;
        int compareTo = homeItem.container.compareTo(homeItem2.container);
        if (compareTo == 0 && (compareTo = homeItem.subtitle.compareTo(homeItem2.subtitle)) == 0) {
            compareTo = homeItem2.key.order - homeItem.key.order;
        }
        return compareTo;
    }
}
