package app.di;

import app.ItemInfo;

import java.util.List;

/**
 * Item source backed by the navigator's feed, read at construction.
 */
public final class HsiRequestSource extends ItemSource {
    public final Feed hsiSource;

    public HsiRequestSource(HomeScreen homeScreen, Navigator navigator, TaskScope taskScope) {
        super(homeScreen, taskScope);
        this.hsiSource = navigator.getFeed();
    }

    @Override
    public final List<ItemInfo> getItems() {
        return (List<ItemInfo>) hsiSource.items;
    }

    @Override
    public final LauncherItemHolder createHolder(ItemInfo launcherItem) {
        List<? extends ItemInfo> list = hsiSource.items;
        // Matching relies on the items' equals; an item not in the feed gives index -1 and a null
        // holder.
        int indexOf = list.indexOf(launcherItem);
        AppLog.INSTANCE.debug("requestHsi: %s index: %s", launcherItem, Integer.valueOf(indexOf));
        // The holder wraps the feed's own element at that index rather than the argument.
        return indexOf >= 0 ? new LauncherItemHolder(0, 11, indexOf, list.get(indexOf)) : null;
    }
}
