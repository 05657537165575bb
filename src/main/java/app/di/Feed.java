/*
 * Holds the ordered items of one feed, identified by its kind and variant pair. Single adds,
 * removals, whole-list replacement and tracked-item updates are each turned into an old list, a
 * new list and added and removed sets, then passed to applyDiff. applyDiff validates the new
 * items, stores them, notifies the FeedChangeListener, and strips newly added items from any child
 * feeds. The items list is replaced on every change, never edited in place. Equality and hashing
 * ignore the items.
 */
package app.di;

import app.ItemInfo;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;
import kotlin.jvm.internal.Intrinsics;

/**
 * A list of feed items identified by kind and variant. Every change is reported to the
 * {@link FeedChangeListener}; items added here are removed from the child feeds.
 */
public class Feed implements Iterable<ItemInfo>, FeedChangeSource, ChangeHandler {

    /**
     * Together with variant this forms the feed's identity for equals and hashCode; toString also
     * uses both to pick a display name.
     */
    public final int kind;
    public final int variant;

    /**
     * When non-null, items is kept sorted by it; when null, items keeps the order it was given in.
     */
    public final Comparator<ItemInfo> comparator;
    public final FeedChangeListener differ;

    /**
     * Feeds that lose any item newly added to this one; null means there are none to update.
     */
    public List<? extends Feed> childFeeds;
    /**
     * Replaced wholesale on each change, and sorted by comparator when one is set.
     */
    public List<? extends ItemInfo> items;
    /**
     * Holds the newItems list from the last applyDiff (the constructor's items at first), in the
     * order given rather than sorted.
     */
    public final AtomicReference<List<ItemInfo>> snapshot;
    // The feed's colour, packed ARGB (a folder feed's is its folder's colour); 0 = none
    public int color;

    // Default-argument constructor: bit 8 of the mask uses empty items, bit 0x10 no comparator
    public Feed(FeedChangeListener differ,
         int kind,
         int variant,
         List items,
         Comparator<ItemInfo> comparator,
         int defaultsMask) {
        // Example: a mask of 0x18 gives an empty list and no comparator, while a mask of 0 keeps
        // both arguments as passed.
        this(differ, kind, variant, (defaultsMask & 8) != 0 ? CollectionsKt.emptyList() : items,
                (defaultsMask & 0x10) != 0 ? null : comparator);
    }

    // The forms FeedManager builds: no items yet, or the given items, both unsorted
    public Feed(FeedChangeListener differ, int kind, int variant) {
        this(differ, kind, variant, CollectionsKt.emptyList(), null);
    }

    public Feed(FeedChangeListener differ, int kind, int variant, List<? extends ItemInfo> items) {
        this(differ, kind, variant, items, null);
    }

    public Feed(FeedChangeListener differ,
         int kind,
         int variant,
         List<? extends ItemInfo> items,
         Comparator<ItemInfo> comparator) {
        this.differ = differ;
        this.kind = kind;
        this.variant = variant;
        this.comparator = comparator;
        // sortedWith returns a new sorted list, while the snapshot below still gets the unsorted
        // input.
        this.items = comparator != null ? CollectionsKt.sortedWith((Iterable) items, comparator) : items;
        this.snapshot = new AtomicReference<>((List<ItemInfo>) items);
    }

    /**
     * Shared by addItem and removeAll; both flags are passed as false.
     */
    public static void dispatchDiff(Feed feed, List oldItems, ArrayList newItems, List addedSet, List removedSet) {
        feed.applyDiff(oldItems, newItems, addedSet, removedSet, false, false);
    }

    public void applyDiff(List<? extends ItemInfo> oldItems, List<? extends ItemInfo> newItems, List<? extends ItemInfo> addedSet, List<? extends ItemInfo> removedSet, boolean allowNoChange, boolean dbOnly) {
        for (ItemInfo item : newItems) {
            // Validation runs before any state changes, so an exception here leaves items, the
            // snapshot and the listener untouched.
            item.validateForSave();
        }
        Comparator<ItemInfo> comparator = this.comparator;
        List<? extends ItemInfo> sortedItems = comparator != null ? CollectionsKt.sortedWith((Iterable) newItems, comparator) : newItems;
        this.items = sortedItems;
        snapshot.set((List<ItemInfo>) newItems);
        FeedChangeListener feedDiffer = this.differ;
        // The listener is called only after items and snapshot hold the new state.
        feedDiffer.onFeedChanged(this, oldItems, newItems, addedSet, removedSet, allowNoChange, dbOnly);
        // Only additions reach the children. For example, adding item a here calls removeAll([a])
        // on each child feed.
        if (!addedSet.isEmpty()) {
            List<? extends Feed> childFeeds = this.childFeeds;
            if (childFeeds != null) {
                for (Feed child : childFeeds) {
                    child.removeAll(addedSet);
                }
            }
        }
    }

    public final List<ItemInfo> currentSnapshot() {
        List<ItemInfo> list = snapshot.get();
        // Falls back to an empty list when the snapshot holds null.
        return list != null ? list : CollectionsKt.emptyList();
    }

    public void add(LocationSource item) {
        addItem(item);
    }

    /** Any item, as the googlequicksearch command (J36) adds the launcher's own action to the button's slot. */
    public void add(ItemInfo item) {
        addItem(item);
    }

    public final boolean contains(ItemInfo item) {
        // Membership follows ItemInfo.equals.
        return CollectionsKt.contains((Iterable) items, item);
    }

    public final void addItem(ItemInfo item) {
        List<ItemInfo> list = Collections.singletonList(item);
        List<? extends ItemInfo> oldItems = this.items;
        ArrayList<ItemInfo> notPresent = new ArrayList<>();
        for (ItemInfo candidate : list) {
            // An item already present by equals is skipped, so re-adding it does nothing.
            if (!oldItems.contains(candidate)) {
                notPresent.add(candidate);
            }
        }
        List<? extends ItemInfo> addedSet = CollectionsKt.toMutableList(CollectionsKt.toList(notPresent));
        // Nothing new means no diff and no notification.
        if (addedSet.isEmpty()) {
            return;
        }
        // The new list puts the added item before the old ones. For example, old [b, c] plus a
        // gives [a, b, c] before any sorting.
        dispatchDiff(this, oldItems, new ArrayList(CollectionsKt.plus((Iterable) addedSet, (Collection) oldItems)), addedSet, CollectionsKt.emptyList());
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Feed)) {
            return false;
        }
        Feed that = (Feed) other;
        // Only kind and variant are compared; two feeds with different items can still be equal.
        if (kind != that.kind) {
            return false;
        }
        return variant == that.variant;
    }

    public final void setItems(List<? extends ItemInfo> items, boolean allowNoChange) {
        List<? extends ItemInfo> oldItems = this.items;
        // An equal list is ignored unless allowNoChange forces the update through.
        if (!allowNoChange && Intrinsics.areEqual(oldItems, items)) {
            return;
        }
        List<? extends ItemInfo> newItems = CollectionsKt.toMutableList(CollectionsKt.toList((Iterable) items));
        // Added is new minus old and removed is old minus new. For example, old [a, b] and new [b,
        // c] give added [c] and removed [a]. The dbOnly flag is true only when the lists are
        // equal, which can only get this far with allowNoChange.
        applyDiff(
                oldItems, newItems,
                CollectionsKt.minus((Iterable) newItems, CollectionsKt.toSet((Iterable) oldItems)),
                CollectionsKt.minus((Iterable) oldItems, CollectionsKt.toSet((Iterable) newItems)),
                allowNoChange,
                Intrinsics.areEqual(oldItems, items)
        );
    }

    @Override
    public final int hashCode() {
        // Matches equals by using only kind and variant. For example, kind 4 and variant 1 give
        // 4*31+1 = 125.
        return (kind * 31) + variant;
    }

    @Override
    public final Iterator<ItemInfo> iterator() {
        return (Iterator<ItemInfo>) items.iterator();
    }

    public final boolean isNotEmpty() {
        return !items.isEmpty();
    }

    // Drops removed items and swaps in tracked items that share a key; re-applies the list if anything changed
    @Override
    public final void onItemsChanged(Set<? extends ItemInfo> itemsToAdd, Set<? extends ItemInfo> itemsToTrack, Set<? extends ItemInfo> toRemove) {
        // Only the tracked and removed sets drive this method, so it returns early when both are
        // empty.
        if (itemsToTrack.isEmpty() && toRemove.isEmpty()) {
            return;
        }
        List<? extends ItemInfo> currentItems = this.items;
        ArrayList<ItemInfo> newItems = new ArrayList<>(currentItems.size());
        boolean changed = false;
        for (ItemInfo myItem : currentItems) {
            if (toRemove.contains(myItem)) {
                changed = true;
                continue;
            }
            ItemInfo match = null;
            for (ItemInfo incomingItem : itemsToTrack) {
                // Items are paired by key, and the first tracked item with an equal key wins.
                if (Intrinsics.areEqual(myItem.key, incomingItem.key)) {
                    match = incomingItem;
                    break;
                }
            }
            ItemInfo item = match != null ? match : myItem;
            // A replacement is detected by a differing uniqueId, so a match with the same id
            // leaves changed as it was.
            boolean replacingItem = item.uniqueId != myItem.uniqueId;
            if (replacingItem) {
                changed = true;
            }
            // A replacing LocationSource that is not persistable is dropped. changed is already
            // true in that case, so the shorter list is still applied.
            if (!replacingItem || !(item instanceof LocationSource) || ((LocationSource) item).isPersistable()) {
                newItems.add(item);
            }
        }
        if (changed) {
            // allowNoChange is true so the rebuilt list is always applied and the listener
            // notified.
            setItems(newItems, true);
        }
    }

    @Override
    public final String toString() {
        String tnames;
        // A non-zero variant names the feed by variant, and variant 0 names it by kind. Unknown
        // values fall back to generic forms, for example variant 5 and kind 3 give "Feed(5|3)".
        if (variant != 0) {
            if (variant == 1) {
                tnames = "PopupFeed(" + this.kind + ")";
            } else if (variant == 2) {
                tnames = "ContextualFeed(" + this.kind + ")";
            } else if (variant == 3) {
                tnames = "PopupWidgetFeed(" + this.kind + ")";
            } else {
                tnames = "Feed(" + this.variant + "|" + this.kind + ")";
            }
        } else {
            switch (this.kind) {
                case 1:
                    tnames = "Media";
                    break;
                case 2:
                    tnames = "Imported";
                    break;
                case 4:
                    tnames = "Favorites";
                    break;
                case 5:
                    tnames = "Home widget";
                    break;
                case 6:
                    tnames = "Most used";
                    break;
                case 7:
                    tnames = "Most used blacklist";
                    break;
                case 8:
                    tnames = "Leisure";
                    break;
                case 9:
                    tnames = "Blacklist";
                    break;
                case 10:
                    tnames = "Fab tap action";
                    break;
                case 11:
                    tnames = "Fab swipe action";
                    break;
                default:
                    tnames = "StaticFeed(" + kind + ")";
                    break;
            }
        }
        return "F(n=" + tnames + ", il=" + items + ')';
    }

    public final void remove(ItemInfo dbModel) {
        removeAll(Collections.singletonList(dbModel));
    }

    public final void removeAll(List<? extends ItemInfo> list) {
        List<? extends ItemInfo> oldItems = this.items;
        // An empty feed has nothing to remove, so no diff is sent.
        if (oldItems.isEmpty()) {
            return;
        }
        ArrayList<ItemInfo> toRemove = new ArrayList<>();
        for (ItemInfo item : oldItems) {
            // Membership uses list.contains, so matching follows ItemInfo.equals.
            if (list.contains(item)) {
                toRemove.add(item);
            }
        }
        // When no item matches, the method returns without notifying anyone.
        if (toRemove.isEmpty()) {
            return;
        }
        // Keeps the surviving items in their current order.
        ArrayList<ItemInfo> remaining = new ArrayList<>();
        for (ItemInfo item : oldItems) {
            if (!toRemove.contains(item)) {
                remaining.add(item);
            }
        }
        // The added set is empty, so child feeds are not touched.
        dispatchDiff(this, oldItems, remaining, CollectionsKt.emptyList(), toRemove);
    }

}
