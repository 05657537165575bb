/*
 * Base for the sources that supply home screen items. Each source gets its own child coroutine
 * scope and no-op change hooks to override.
 */
package app.di;

import app.ItemInfo;

import java.util.List;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;
import java.util.Set;

public abstract class ItemSource {
    public final HomeScreen source;
    public final CoroutineScope stateHolder;

    public ItemSource(HomeScreen source, CoroutineScope scope) {
        this.source = source;
        // A new Job parented to the given scope's Job lets this source's coroutines be cancelled
        // on their own. They are still cancelled when the parent scope is.
        this.stateHolder = CoroutineScopeKt.CoroutineScope(scope.getCoroutineContext().plus(JobKt.Job((Job) scope.getCoroutineContext().get(Job.Key))));
    }

    /**
     * The default ignores feed updates; subclasses override to react.
     */
    public void onUpdate(Feed change) {
    }

    public void onItemsChanged(Set<? extends ItemInfo> itemsToRemove, Set<? extends ItemInfo> newItems, Set<? extends ItemInfo> updatedItems) {
    }

    public abstract List<ItemInfo> getItems();

    /**
     * Wraps one item from getItems in the list row that displays it.
     */
    public abstract ListItem createHolder(ItemInfo item);
}
