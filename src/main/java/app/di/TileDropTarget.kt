package app.di

import android.view.View

/**
 * A home list row that takes a long press (WidgetStackTileModel): [onDrop] hands the row's current item to the
 * home's long-press host ([DragController], ItemLongClickListener) and answers whether the row took the long press;
 * [spanX] and [dropMode] are the row's own values.
 */
interface TileDropTarget {
    val spanX: Int

    fun onDrop(controller: DragController, holder: ItemViewHolder, dragSource: View): Boolean

    val dropMode: Int
}

/**
 * The home list's long-press host as a row reaches it (HomeWidgetOptionsHost): [setSelected] opens the options of
 * the long-pressed widget; [allowSame] is true for a long press (ItemLauncher's fromLongPress: the sheet springs in).
 */
interface DragController {
    fun setSelected(item: LauncherWidgetView, allowSame: Boolean)
}
