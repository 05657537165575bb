package app.di

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * What the home list's holders and its touch helper ask of the list's adapter (ItemListAdapter):
 * a new holder has its click and long-click listeners bound, rows are found by holder, moved,
 * expanded and swiped away. Holders of the home list take it as their "screen" (ScreenContext).
 */
interface ItemMoveCallbacks {
    /** Binds the click listener of a new holder's root view. */
    fun bindClickListener(holder: ItemViewHolder, root: View)

    /**
     * Binds a holder's secondary button area (R.id.button_touch_bounds, SecondaryButtonTile): its
     * clicks reach the row as the root's do, with the area as the clicked view, so the row tells
     * the button apart from the tile.
     */
    fun registerTouchBounds(holder: ItemViewHolder, bounds: View) = bindClickListener(holder, bounds)

    /** Binds the long-click listener of a new holder's root view. */
    fun bindLongClickListener(holder: ItemViewHolder, root: View)

    /** The row a holder shows, or null when the holder is not bound to a current row. */
    fun getItem(holder: RecyclerView.ViewHolder): ListItem?

    /** Whether a row may be dragged to another place. */
    fun canExpand(item: ListItem): Boolean

    /** Moves the row at fromPos to toPos; false when the move is refused. */
    fun onItemMove(fromPos: Int, toPos: Int): Boolean

    /** The list's rows were changed by a drag. */
    fun onItemsChanged()

    /** The holder's row was swiped away in direction; true when its row handled the swipe. */
    fun removeItem(holder: ItemViewHolder, direction: Int): Boolean

    /** Closes the pop-ups opened from the list's rows. */
    fun dismissPopups()

    /**
     * The calendar tile (CalendarTileHolder) built its event list: a tap on it reaches the row's
     * click like a tap on the tile itself.
     */
    fun onCalendarBound(holder: ItemViewHolder, eventContainer: View) = bindClickListener(holder, eventContainer)
}

/** The home list holders' name for the adapter callbacks they are built with. */
typealias ScreenContext = ItemMoveCallbacks
