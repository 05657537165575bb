/*
 * Orders HomeItems by container, then subtitle, then key order descending. Example: with equal
 * container and subtitle, orders 3 and 5 put the order-5 item first.
 */
package app.di;

import java.util.Comparator;

public final class FeedOrder implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        HomeItem homeItem = (HomeItem) obj;
        HomeItem homeItem2 = (HomeItem) obj2;
        int compareTo = homeItem.container.compareTo(homeItem2.container);
        if (compareTo == 0 && (compareTo = homeItem.subtitle.compareTo(homeItem2.subtitle)) == 0) {
            compareTo = homeItem2.key.order - homeItem.key.order;
        }
        return compareTo;
    }
}
