package app.di

import app.ItemInfo

/**
 * An item long-pressed inside another item's row (a widget of a pop-up's widget row or of a widget
 * stack; a notification's app in its empty state): the target the row hands its long-press host
 * (ItemLauncher.dispatch). The item options sheet (ItemOptionsDialog) offers to edit the [parent]'s
 * pop-up for such a target.
 */
class ItemAction(@JvmField val parent: ItemInfo, item: ItemInfo) : HostTarget(item)
