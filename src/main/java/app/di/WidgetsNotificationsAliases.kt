package app.di
/*
 * The widget and notification files' names for classes that stand in the project under another name.
 */

/** WidgetSection's selection group of its widget rows: the app list's selection group (AppListBase.selectionGroup). */
typealias SelectionListener = Listener

/** The pop-up's request for an item's notification rows (PopupWidgetController): a row's place, `Version`, as `ItemCount` is. */
typealias PaletteRequest = Version
