/*
 * Keeps a working list of one FeedGroup's widgets, pendingWidgets, and shows it as a selectable
 * section. Owner feed changes, picks and confirmed removals through selectionState, and drag swaps
 * all edit that list, and onReset refills it from the owner's items. addBeforeSelection shows the
 * list first, then the owner's other widgets, then the add row. restoreOrder writes the list back
 * to the owner and unregisters dropped widgets.
 */
package app.di

import app.ItemInfo
import androidx.core.content.ContextCompat
import dralalio.launcher.R
import kotlinx.coroutines.launch
import java.util.Collections
// The three widget rows' clicks: the first commit's ViewActionTask (the widget picker for the section's group,
// WallpaperLoader.applyToOwner); ViewEventHandler does the same under another name and stays out.
import app.di.ViewActionTask as AddWidgetListener
import app.di.ViewActionTask as SelectWidgetListener
import app.di.ViewActionTask as SelectWidgetItemListener

abstract class WidgetSection(
    feed: Feed,
    @JvmField val owner: FeedGroup,
    loadIcons: Boolean = true,
    alsoLoadLabels: Boolean = true,
    comparisonPoint: Int = 3,
    draggingEnabled: Boolean = false,
    @JvmField val showWhenEmpty: Boolean = true,
    deps: AppListBase.Dependencies,
    private val dragHandler: DialogOptions,
    private val widgetChecker: Storage,
    wallpaperLoader: WallpaperLoader,
) : AppListBase(feed, loadIcons, alsoLoadLabels, comparisonPoint,
    true, draggingEnabled, deps) {
    /**
     * Working order of the owner's widgets; it differs from owner.items until restoreOrder writes
     * it back, and onReset discards the edits.
     */
    @JvmField
    val pendingWidgets = ArrayList<ItemInfo>()
    private val headerItem = IconSection(
        ContextCompat.getDrawable(context, R.drawable.ic_widget_small_24dp),
        context.getString(R.string.app_options_select_widget))
    /**
     * allowStack() picks between an add row and a select row for the end of the section; both sit
     * under headerItem and differ only in label and icon.
     */
    private val addWidgetItem = if (widgetChecker.allowStack()) {
        createItem(actionSet, R.string.pref_custom_widget_add, R.drawable.ic_add_24dp,
            AddWidgetListener(wallpaperLoader, this), headerItem)
    } else {
        createItem(actionSet, R.string.app_options_select_widget,
            R.drawable.ic_widget_24dp, SelectWidgetListener(wallpaperLoader, this), headerItem)
    }
    private val selectWidgetItem = createItem(actionSet, R.string.app_options_select_widget,
        R.drawable.ic_widget_24dp, SelectWidgetItemListener(wallpaperLoader, this), advancedSection)
    /**
     * Marker instance: rows added in addBeforeSelection carry it, and onResult compares against it
     * to pick out this section's results from other listeners'.
     */
    private val selectionState = SelectionListener(false)

    final override fun onItemsChanged(feed: Feed, oldItems: List<ItemInfo>,
                                      items: List<ItemInfo>, addedItems: Collection<ItemInfo>,
                                      removedItems: Collection<ItemInfo>, infoLoaded: Boolean) {
        // Changes for the owner touch only pendingWidgets, and any other feed goes to the base
        // class. When the section is closed or infoLoaded is true, owner changes are dropped and
        // not passed to super.
        if (feed == owner) {
            if (!closed && !infoLoaded) {
                if (addedItems.isNotEmpty()) {
                    pendingWidgets.addAll(addedItems)
                }
                if (removedItems.isNotEmpty()) {
                    pendingWidgets.removeAll(removedItems)
                }
                launchUpdate()
            }
        } else {
            super.onItemsChanged(feed, oldItems, items, addedItems, removedItems, infoLoaded)
        }
    }

    final override fun addBeforeSelection(section: ScrollbarSection) {
        if (!dragHandler.isEnabled) {
            return
        }
        // Works on a copy, so the loops below see one fixed snapshot of the list.
        val pendingWidgets = ArrayList(pendingWidgets)
        val items = owner.loadWidgets()
        if (showWhenEmpty || items.isNotEmpty()) {
            // With exactly one loaded widget, pending rows get false as their fifth argument, the
            // same value the rows for other widgets get.
            val isSingleWidget = items.size == 1
            pendingWidgets.forEach {
                section.addItem(it, null, 3,
                    headerItem, !isSingleWidget, selectionState, true)
            }
            // Owner widgets that are already pending are skipped, so a widget in both lists is
            // shown once.
            items.forEach {
                if (it !in pendingWidgets) {
                    section.addItem(it, null, 3, headerItem,
                        false, selectionState, false)
                }
            }
            // Whenever the section is shown, the add row comes last.
            section.add(addWidgetItem)
        }
    }

    final override fun onReset() {
        super.onReset()
        // Runs after super.onReset and replaces the edits with owner.items in the owner's order.
        pendingWidgets.run {
            clear()
            addAll(owner.items)
        }
    }

    final override fun moveItem(fromPosition: Int, toPosition: Int, from: IconItem,
                                to: IconItem): Boolean {
        // The base class gets the first chance, and pendingWidgets is swapped only if it declines.
        if (super.moveItem(fromPosition, toPosition, from, to)) {
            return true
        }
        val mutableList = pendingWidgets
        val fromIndex = mutableList.indexOf(from.item)
        val toIndex = mutableList.indexOf(to.item)
        // Both rows must be pending widgets, or nothing moves and false is returned. For example,
        // a move from 2 to 5 swaps both lists and refreshes all items, while a move from 2 to 3
        // only notifies the adapter of one move.
        return if (from.item in mutableList && to.item in mutableList) {
            Collections.swap(items, fromPosition, toPosition)
            Collections.swap(mutableList, fromIndex, toIndex)
            if (Math.abs(fromPosition - toPosition) > 1) {
                getScreenManager().updateItems(items, false)
            } else {
                getScreenManager().adapter.notifyItemMoved(fromPosition, toPosition)
            }
            true
        } else {
            false
        }
    }

    override fun restoreOrder() {
        super.restoreOrder()
        val oldItems = owner.items
        // The owner takes the working list as its new order.
        owner.updateItems(pendingWidgets, false)
        // Widgets that are no longer kept get unregistered
        for (item in oldItems) {
            if (item !in pendingWidgets) {
                dragHandler.unregister(item)
            }
        }
    }

    override fun onResult(item: ItemInfo, added: Boolean, listener: SelectionListener) {
        super.onResult(item, added, listener)
        if (listener == selectionState) {
            // Any other item type reported to this listener throws IllegalArgumentException.
            require(item is LauncherWidgetView)
            if (added) {
                pendingWidgets.add(item)
                launchUpdate()
            } else {
                // A removal waits on confirmRemove inside scope; if it returns false, the widget
                // stays and no update runs. Additions need no confirmation.
                scope.launch {
                    if (widgetChecker.confirmRemove(item)) {
                        pendingWidgets.remove(item)
                        launchUpdate()
                    }
                }
            }
        }
    }

    override fun addExtraActions(headers: ArrayList<ListItem>) {
        // Index 0 places the select row ahead of any headers already added.
        headers.add(0, selectWidgetItem)
    }
}
