package app.di

import android.view.View

/**
 * A home list row that takes a drop (WidgetStackTileModel): the columns it spans for the drop and how the drop is
 * shown ([dropMode]); [onDrop] hands the row's current item to the [DragController] and answers whether the row took
 * the drop.
 */
interface TileDropTarget {
    val spanX: Int

    fun onDrop(controller: DragController, holder: ItemViewHolder, dragSource: View): Boolean

    val dropMode: Int
}

/**
 * The home list's drag and drop as a drop target reaches it: [setSelected] makes the widget the selected one (the one
 * the drop acts on); [allowSame] lets the widget that is already selected be selected again.
 */
interface DragController {
    fun setSelected(item: LauncherWidgetView, allowSame: Boolean)
}
