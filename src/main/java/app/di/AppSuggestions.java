/*
 * Keeps the home screen's suggestion list: the Navigator's suggestions minus blacklisted items,
 * rebuilt whenever the suggestions or blacklist feed updates or any items change. createHolder
 * decides for each item whether it gets a holder, using its list position, the pinned favorites,
 * the blacklist size and a usage threshold. That threshold comes from a shared preference and is
 * recomputed whenever that key changes.
 */
package app.di;

import kotlin.math.MathKt;

import app.ItemInfo;
import kotlin.collections.CollectionsKt;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.internal.Intrinsics;

public final class AppSuggestions extends ItemSource implements SharedPreferences.OnSharedPreferenceChangeListener {
    public static final Companion Companion = new Companion();

    public final SharedPreferences preferences;
    public final Navigator dataSource;
    public final Feed pinned;
    public final Feed hidden;

    /**
     * Rounded 7% of the stored high-usage count; for example, a stored 200 gives 14.
     */
    public int highUsageThreshold;

    public final ArrayList<ItemInfo> suggestions;

    public AppSuggestions(HomeScreen homeScreen, CoroutineScope scope, SharedPreferences preferences, Navigator dataSource) {
        super(homeScreen, scope);
        this.preferences = preferences;
        this.dataSource = dataSource;
        this.pinned = dataSource.favorites();
        this.hidden = dataSource.blacklist();
        // A missing key falls back to Integer.MAX_VALUE, which makes the threshold very large.
        this.highUsageThreshold = MathKt.roundToInt(preferences.getInt("dralalio.launcher.key.HIGH_USAGE_COUNT_v2",
                Integer.MAX_VALUE) * 0.07F);
        this.suggestions = new ArrayList<>();
        // Fills the list once up front; later rebuilds come only from the feed and item callbacks.
        this.refresh();
        preferences.registerOnSharedPreferenceChangeListener(this);
    }

    public final void refresh() {
        ArrayList<ItemInfo> list = this.suggestions;
        list.clear();
        list.addAll(this.dataSource.suggestions().items);
        // Remaining suggestions keep their source order after the hidden items are removed.
        list.removeAll(CollectionsKt.toSet(this.hidden.items));
    }

    @Override
    public final List<ItemInfo> getItems() {
        return this.suggestions;
    }

    @Override
    public final ErrorCodeEvent createHolder(ItemInfo item) {
        // indexOf gives -1 for items not in the filtered list, so those items get no holder.
        int index = this.suggestions.indexOf(item);
        // Unpinned suggestions fill the slots left free by hidden items, or show when used often enough
        boolean shown = index >= 0 && !this.pinned.contains(item)
                && (index < 8 - this.hidden.items.size() || item.screenId > this.highUsageThreshold);
        // For example, with 3 hidden items, unpinned suggestions at index 0 to 4 are shown, and
        // index 5 only if its screenId exceeds the threshold.
        return shown ? new ErrorCodeEvent(0, 13, index, item) : null;
    }

    @Override
    public final void onUpdate(Feed feed) {
        // Other feeds, including the pinned one, cannot change the list, so their updates are
        // ignored.
        if (Intrinsics.areEqual(feed, this.hidden) || Intrinsics.areEqual(feed, this.dataSource.suggestions())) {
            this.refresh();
        }
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        if (Intrinsics.areEqual(key, "dralalio.launcher.key.HIGH_USAGE_COUNT_v2")) {
            // Reads from the stored preferences rather than the passed instance, rounding the same
            // way as the constructor.
            this.highUsageThreshold = MathKt.roundToInt(this.preferences.getInt("dralalio.launcher.key.HIGH_USAGE_COUNT_v2",
                    Integer.MAX_VALUE) * 0.07F);
        }
    }

    @Override
    public final void onItemsChanged(Set<? extends ItemInfo> newItems, Set<? extends ItemInfo> removedItems,
            Set<? extends ItemInfo> changedItems) {
        // Any item change triggers a full rebuild, whichever of the sets hold items.
        this.refresh();
    }

    public static final class Companion {
    }
}
