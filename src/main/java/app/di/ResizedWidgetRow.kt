package app.di

import androidx.recyclerview.widget.RecyclerView

/**
 * The home list's selection that the resize sheet keeps on the resized widgets' row (ResizeDialog's widget
 * handle): [state] is the row that shows the widgets (the widget stack holding one of them), [items] the rows
 * the list shows (the presenter's adapter), [overlay] the home list of the activity.
 */
class ResizedWidgetRow(private val screen: HomeScreen, private val widgets: List<LauncherWidgetView>) {
    val items: List<ListItem> get() = screen.host().adapter.items
    val state: ListItem? get() = items.firstOrNull { it is WidgetStackTileModel && it.widgets.any { w -> w in widgets } }
    val overlay: HomeList get() = HomeList(screen.activity.gridController.recyclerView)

    /** The home list, whose row [selectItem] brings into view. */
    class HomeList(val listView: RecyclerView)
}

/** Selecting the resized widgets' row binds it again: the stack lays its widgets out at their new height. */
fun RecyclerView.selectItem(position: Int) = adapter?.notifyItemChanged(position)

/** The selection of the row that shows [widgets] in this screen's list. */
fun HomeScreen.resizedRow(widgets: List<LauncherWidgetView>) = ResizedWidgetRow(this, widgets)
