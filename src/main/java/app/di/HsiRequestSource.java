package app.di;

import app.ItemInfo;

import java.util.List;

import kotlinx.coroutines.CoroutineScope;
import timber.log.Timber;

/**
 * Item source backed by the navigator's feed, read at construction.
 * It holds the favourites, whose rows are mode 11 (as the most-used suggestions' rows are mode 13).
 */
public final class HsiRequestSource extends ItemSource {
    public final Feed hsiSource;

    public HsiRequestSource(HomeScreen homeScreen, Navigator navigator, CoroutineScope taskScope) {
        super(homeScreen, taskScope);
        this.hsiSource = navigator.favorites();
    }

    @Override
    public final List<ItemInfo> getItems() {
        return (List<ItemInfo>) hsiSource.items;
    }

    @Override
    public final ErrorCodeEvent createHolder(ItemInfo launcherItem) {
        List<? extends ItemInfo> list = hsiSource.items;
        // Matching relies on the items' equals; an item not in the feed gives index -1 and a null
        // holder.
        int indexOf = list.indexOf(launcherItem);
        Timber.d("requestHsi: %s index: %s", launcherItem, Integer.valueOf(indexOf));
        // The holder wraps the feed's own element at that index rather than the argument.
        return indexOf >= 0 ? new ErrorCodeEvent(0, 11, indexOf, list.get(indexOf)) : null;
    }
}
