/*
 * Models a list item that groups at least one widget view under an owning item. Binding hands the
 * whole list to a widget-stack holder, and expanding asks that holder for its current widget and
 * dispatches an action pairing it with the owner. Ordering goes through the shared rank
 * comparator, using the fixed version as the rank.
 */
package app.di;

import android.view.View;

import java.util.List;

import app.ItemInfo;
import kotlin.collections.CollectionsKt;

/** Group of items; expanding it dispatches an action for the holder's current item. */
public final class ItemGroup extends ListItem implements LayoutItem2 {
    public final ItemInfo owner;
    public final List<LauncherWidgetView> items;
    /**
     * Returned by rank, and compareTo orders groups through compareRank, so this fixed rank
     * decides where a group sorts among other list items.
     */
    public final Version version = new Version(1, 0, 4, 0);

    public ItemGroup(ItemInfo owner, List items) {
        super(20, 412316860427L);
        this.owner = owner;
        this.items = items;
        // The double negation reduces to isEmpty, so an empty list makes the constructor throw.
        if (!!items.isEmpty()) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
    }

    @Override
    public final ItemSpec rank() {
        return version;
    }

    @Override
    public final void onBind(ItemViewHolder holder) {
        ((WidgetStackViewHolder) holder).bind(items);
    }

    @Override
    public final int compareTo(ListItem other) {
        return LayoutItem2.Comparators.compareRank(this, (ListItem) other);
    }

    @Override
    public final boolean expandInto(
            ItemLauncher adapter,
            ItemViewHolder holder,
            View itemView) {
        if (!(holder instanceof WidgetStackViewHolder)) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
        LauncherWidgetView currentItem = ((WidgetStackViewHolder) holder).currentWidget();
        // Without a current widget nothing is dispatched, and false tells the caller that the
        // expansion was not handled.
        if (currentItem == null) {
            return false;
        }
        adapter.dispatch(new ItemAction(owner, currentItem), true);
        return true;
    }

    @Override
    public final String toString() {
        return StringBuilders.finish(
                new StringBuilder("Pwhsi(i="),
                CollectionsKt.joinToString(items, ", ", "", "", -1, "...", null),
                ')');
    }

    @Override
    public final int getPriority() {
        return 0;
    }
}
