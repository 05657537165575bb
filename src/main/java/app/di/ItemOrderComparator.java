/*
 * Orders items with pinned ones first, then by title through StringUtils2.compare, then by the
 * entry's sortKey as the final tie-break.
 */
package app.di;

import java.util.Comparator;
import kotlin.comparisons.ComparisonsKt;

public final class ItemOrderComparator implements Comparator {

  @Override
  public final int compare(Object first, Object second) {
    OrderedItem lhs = (OrderedItem) first;
    OrderedItem rhs = (OrderedItem) second;
    int value = 0;
    Boolean pinned = lhs.pinned;
    // Negating Boolean.compare puts pinned items first: lhs true and rhs false gives 1, which is
    // negated to -1.
    value = -pinned.compare(pinned, rhs.pinned);
    if (value == 0) {
      value = ComparisonsKt.compareValues(lhs.title, rhs.title);
      if (value == 0) {
        value = lhs.entry.sortKey.compareTo(rhs.entry.sortKey);
      }
    }
    return value;
  }
}
