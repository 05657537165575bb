/*
 * A shared, stateless function instance whose invoke casts its argument to Start and reads the
 * title of that entry's item.
 */
package app.di;

import app.ItemInfo;

public final class TileAccessor
extends FuncBase
implements Func1 {
    public static final TileAccessor INSTANCE = new TileAccessor();

    public TileAccessor() {
        super(1);
    }

    /** Returns the title of the entry's item. */
    @Override
    public final Object invoke(Object it) {
        return ((ItemInfo)((Start)it).item).title;
    }
}
