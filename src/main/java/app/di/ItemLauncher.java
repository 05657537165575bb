package app.di;

import app.ItemInfo;

/**
 * What a list row's long press (ListItem.expandInto, and the rows that override it) is handed: the
 * list's long-press host. A row of an item with shortcuts (an icon row) hands it its item with
 * launch(item, true), which opens the item's long-press pop-up (its shortcuts, notifications and
 * widgets); other rows handle the long press themselves (notification settings, the clock's
 * sheets).
 */
public interface ItemLauncher {
    /** Opens the pop-up of the long-pressed row's item; fromLongPress is true for a long press. */
    void launch(ItemInfo item, boolean fromLongPress);
}
