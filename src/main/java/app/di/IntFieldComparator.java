/*
 * Orders SortModel.Entry objects ascending by int sortKey; explicit comparison avoids the overflow
 * that subtracting keys could produce.
 */
package app.di;

import java.util.Comparator;

public final class IntFieldComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        int i = ((app.di.SortModel.Entry) obj).sortKey;
        int i2 = ((app.di.SortModel.Entry) obj2).sortKey;
        if (i < i2) {
            return -1;
        }
        return i > i2 ? 1 : 0;
    }
}
