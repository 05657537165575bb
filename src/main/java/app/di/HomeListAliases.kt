package app.di
/*
 * The home list's holder under the names its Kotlin users give it: ItemListAdapter's ItemHolder and
 * the icon holders' base IconViewHolderBase are the list's base holder ItemViewHolder ("Vh").
 */

typealias ItemHolder = ItemViewHolder

typealias IconViewHolderBase = ItemViewHolder

/** AppListBase's name for the row list builder that tracks the scrollbar's sections. */
typealias ItemListBuilder = ScrollbarSection

/** The list row under its first-commit name ("Hsi", home screen item): DialogController's and ItemEventHandler's. */
typealias DisplayItem = ListItem

/**
 * The model transaction's item of key type 6 (ModelApi.Editor.addFolder, LauncherModel's): the
 * launcher's own action that the item catalogue (Broadcaster.getItem) gives for the id.
 */
typealias FolderPreferences = SettingsItem
