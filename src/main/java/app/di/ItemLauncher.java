package app.di;

import app.ItemInfo;

/**
 * What a list row's long press (ListItem.expandInto, and the rows that override it) is handed: the
 * list's long-press host. A row of an item with shortcuts (an icon row) hands it its item with
 * launch(item, true); a row that shows items of another item (a pop-up's widget row, a widget
 * stack) hands it the long-pressed one with its parent (dispatch(ItemAction, true)); other rows
 * handle the long press themselves (notification settings, the clock's sheets).
 */
public interface ItemLauncher {
    /** Opens the pop-up of the long-pressed row's item; fromLongPress is true for a long press. */
    void launch(ItemInfo item, boolean fromLongPress);

    /** Opens what a long press on an item shown in another item's row opens (the item with its parent). */
    void dispatch(ItemAction target, boolean fromLongPress);

    /**
     * The long press of a pop-up's empty state (EmptyStateNotificationItem.expandInto, whose host the first
     * commit calls ExpandCallback): the pop-up's item, with itself as parent, opens its options.
     */
    default void add(ItemAction target, boolean fromLongPress) {
        dispatch(target, fromLongPress);
    }
}
