package app.di;

import app.ItemInfo;

import java.util.Collection;
import java.util.List;
import java.util.Set;

/**
 * What a launcher screen (AppModule) is to the feed repository it registers with: the ids of the
 * feeds the screen shows, and the callback through which it hears of a change to one of them.
 */
public abstract class BaseModel implements VisibilityState {
    /**
     * Ids of the feeds the screen shows; an empty array when it shows none.
     */
    public final int[] feedIds;
    public final boolean state;

    public BaseModel(int[] feedIds, boolean state) {
        this.feedIds = feedIds;
        this.state = state;
    }

    /**
     * A feed the screen shows changed from oldItems to items; diff and originalDiff are the changed
     * items, isSilent is set for a change that must not reload the screen.
     */
    public abstract void onItemsChanged(Feed target, List<? extends ItemInfo> oldItems, List<? extends ItemInfo> items, Collection<? extends ItemInfo> diff, Collection<? extends ItemInfo> originalDiff, boolean isSilent);

    /**
     * Items were added, updated or removed in the launcher's model by one transaction; a screen
     * that shows model items overrides this to reload them.
     */
    public void onDataChanged(Set<? extends ItemInfo> added, Set<? extends ItemInfo> updated, Set<? extends ItemInfo> removed) {
    }
}
