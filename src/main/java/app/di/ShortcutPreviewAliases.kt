package app.di

import app.ItemInfo

// ShortcutPreviewLoader's names for what ShortcutPreviewPage holds (the loader's presenter is the page)

/** A group's shortcuts and the app they belong to. */
val ShortcutPreviewPage.ShortcutGroup.items: List<ItemInfo> get() = shortcutList
val ShortcutPreviewPage.ShortcutGroup.item: ItemInfo get() = trueAppItemInfo

/** What the list the picker was opened from has picked already (the picker offers no shortcut twice). */
fun AppListBase.getAll(): List<ItemInfo> = selectedItems
