package app.di;

import common.ItemAdapter;

/** The sheets' rows (TileLayoutKey, the item options sheet's tiles). */
public final class DialogSheet {

    /**
     * A sheet's tile as a sorted list adapter (common.ItemAdapter) keeps it: its layout, its order, whether it is the
     * same tile (sameItemAs) and whether it shows the same (sameContentAs).
     */
    public interface Tile extends ItemAdapter.Item {
        boolean sameItemAs(Object other);

        boolean sameContentAs(Object other);

        @Override
        default boolean isItemSame(Object other) {
            return sameItemAs(other);
        }

        @Override
        default boolean isContentSame(Object other) {
            return sameContentAs(other);
        }
    }

    private DialogSheet() {
    }
}
