/*
 * Runnable that replaces an adapter's item list only if the adapter still holds the expected list,
 * then reports one row as changed.
 */
package app.di;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class ListSwapTask implements Runnable {

    public final ItemListAdapter oldList;
    public final List newList;
    public final List result;
    public final int position;

    public ListSwapTask(ItemListAdapter adapter, List expected, List replacement, int position) {
        this.oldList = adapter;
        this.newList = expected;
        this.result = replacement;
        this.position = position;
    }

    @Override // java.lang.Runnable
    public final void run() {
        List list = this.oldList.items;
        // areEqual uses equals, so an equal but distinct list also passes; if the items changed
        // meanwhile, the swap and the notification are both skipped.
        if (Intrinsics.areEqual(list, newList)) {
            this.oldList.items = this.result;
            // Only one row is reported, e.g. position 3 refreshes row 3 alone.
            this.oldList.notifyItemRangeChanged(position, 1);
        }
    }
}
