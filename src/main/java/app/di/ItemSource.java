package app.di;

import app.ItemInfo;

import java.util.List;
import java.util.Set;

/**
 * Supplies launcher items and builds a holder for each one; the update hooks do nothing unless a
 * subclass overrides them.
 */
public abstract class ItemSource {
    public final DragState source;
    public final ResolverRef stateHolder;

    public ItemSource(DragState source, ItemScope scope) {
        this.source = source;
        this.stateHolder = ResolverRefs.create(scope);
    }

    public void onUpdate(Feed change) {
    }

    public void onItemsChanged(Set<? extends ItemInfo> itemsToRemove, Set<? extends ItemInfo> newItems, Set<? extends ItemInfo> updatedItems) {
    }

    public abstract List<ItemInfo> getItems();

    public abstract ErrorCodeEvent createHolder(ItemInfo item);
}
