package app.di

import android.content.Context

/*
 * The names that the decompiled icon-picker bodies (LoadContextContinuation, ContextDialogCoroutine) use.
 */

/** A picker sheet's item of any kind (the decompiled bodies name the sheet item raw, as Java does). */
typealias AnyImagePickerItem = dralalio.launcher.dialog.ImagePickerItem<*>

/** The icon of the home item that the row shows (ItemInfo.loadIcon: made once, off the main thread). */
suspend fun IconItem.loadIcon(context: Context) = item.loadIcon(context)
