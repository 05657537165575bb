/*
 * Builds a sorted app list that leaves out hidden apps. getSortedApps copies and sorts the list
 * from appSource, removes this feed's own items from it, and caches the result in sortCache
 * against that source list. applyDiff changes those hidden items and clears the cache first, so
 * the next getSortedApps call rebuilds the list.
 */
package app.di;

import app.ItemInfo;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public final class AppListRepository extends Feed {
    public static final Companion Companion = new Companion();
    public final ModelApi appSource;
    public final SharedPreferences preferences;
    public final AtomicReference<SortCache> sortCache;

    /**
     * Pairs a source list with the sorted, filtered copy built from it; a cache hit needs that
     * very list object.
     */
    public static final class SortCache {
        public final List<ItemInfo> sourceList;
        public final List<ItemInfo> sortedList;

        public SortCache(List sourceList, ArrayList list) {
            this.sourceList = sourceList;
            this.sortedList = list;
        }
    }

    public AppListRepository(FeedChangeListener feedHost, ModelApi appSource, SharedPreferences sharedPreferences) {
        super(feedHost, 9, 0, null, ItemInfo.order, 8);
        ItemInfo.Companion.getClass();
        this.appSource = appSource;
        this.preferences = sharedPreferences;
        this.sortCache = new AtomicReference<>(null);
    }

    public final List<ItemInfo> getSortedApps() {
        AtomicReference<SortCache> atomicReference = this.sortCache;
        SortCache sortCache = atomicReference.get();
        List apps = this.appSource.getSortedItems();
        // This compares references, so a new list object from appSource forces a rebuild even when
        // its contents are equal.
        if (sortCache != null && sortCache.sourceList == apps) {
            return sortCache.sortedList;
        }
        ArrayList arrayList = new ArrayList<>((Collection) apps);
        ItemInfo.Companion.getClass();
        // The smart-sort preference is true when unset; true selects the grouping comparator, and
        // false selects the plain order comparator.
        Comparator comparator = this.preferences.getBoolean("dralalio.launcher.key.SMART_SORT", true) ? ItemInfo.grouping : ItemInfo.order;
        Collections.sort(arrayList, comparator);
        Iterator it = getHiddenItems().iterator();
        while (it.hasNext()) {
            // The binary search works only because arrayList was just sorted with this same
            // comparator; a hidden item not found gives a negative index and is skipped.
            int index = Collections.binarySearch(arrayList, it.next(), comparator);
            if (index >= 0) {
                arrayList.remove(index);
            }
        }
        atomicReference.set(new SortCache(apps, arrayList));
        return arrayList;
    }

    @Override
    public final void applyDiff(List<? extends ItemInfo> toAdd, List<? extends ItemInfo> toRemove, List<? extends ItemInfo> shortcuts, List<? extends ItemInfo> others, boolean notify, boolean animate) {
        boolean allShortcuts = true;
        Iterable iterable = shortcuts;
        // An empty collection skips the scan and passes the check.
        if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
            Iterator it = iterable.iterator();
            while (it.hasNext()) {
                ItemInfo item = (ItemInfo) it.next();
                Companion.getClass();
                if (!(item instanceof AppShortcutItem)) {
                    allShortcuts = false;
                    break;
                }
            }
        }
        if (!allShortcuts) {
            // Every shortcut must be an AppShortcutItem; a single other item rejects the whole
            // diff before any state changes.
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
        // The cache is cleared before the superclass updates items, so the next getSortedApps
        // filters against the new hidden set.
        this.sortCache.set(null);
        super.applyDiff(toAdd, toRemove, shortcuts, others, notify, animate);
    }

    /**
     * The hidden apps: this feed's own items, which the sorted app list leaves out.
     */
    public final List<? extends ItemInfo> getHiddenItems() {
        return items;
    }

    public static final class Companion {
    }
}
