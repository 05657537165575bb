/*
 * Callback contract for selection changes in a Feed that reports item lists, member and added
 * collections and two flags, and restates onItemsChanged from FeedChangeSource with three item
 * sets.
 */
package app.di;

import app.ItemInfo;
import java.util.Collection;
import java.util.List;
import java.util.Set;

public interface FeedSelectionListener extends FeedChangeSource {
    void onSelectionChanged(Feed selectable, List<? extends ItemInfo> items, List<? extends ItemInfo> delivered, Collection<? extends ItemInfo> members, Collection<? extends ItemInfo> added, boolean observers, boolean updated);

    @Override
    void onItemsChanged(Set<? extends ItemInfo> set, Set<? extends ItemInfo> set2, Set<? extends ItemInfo> set3);
}
