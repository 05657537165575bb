package app.di

import android.content.ComponentName

/*
 * What the change-icon dialog's loader (DialogLoader.filterDialogs) reads of a shortcut item and of
 * the selected pack's appfilter table.
 */

/** The activity a shortcut item belongs to: its row's package and class. */
val LocationSource.component: ComponentName
    get() = ComponentName(record.packageName, record.className ?: "")

/** The component as the pack's appfilter table keys it: "ComponentInfo{package/class}". */
val ComponentName.flatName: String
    get() = "ComponentInfo{$packageName/$className}"

/**
 * The icon pack that already draws the component [flatName] by its table: this pack when its table
 * lists the component, else null (its suggestions for such a shortcut repeat the icon it has).
 */
fun ComponentIconMap.getIconPackage(flatName: String): String? =
    if (lookupKey(flatName) != null) packageName else null
