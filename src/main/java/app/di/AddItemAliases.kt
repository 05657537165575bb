@file:Suppress("UNCHECKED_CAST")

package app.di

import android.appwidget.AppWidgetProviderInfo
import android.content.pm.LauncherApps
import android.os.Bundle
import android.util.Size
import app.ItemInfo
import dralalio.launcher.shortcut.AddItemActivity

// AddItemActivity's lazies under the names its Kotlin helpers (PinItemCoroutine, PinShortcutCoroutine,
// PinShortcutLoader) read; they match by type.
val AddItemActivity.featureConfig get() = lazyProvider1 as Lazy<ItemInfo.Payload>
val AddItemActivity.widgetCreator get() = lazyProvider2 as Lazy<Storage>
val AddItemActivity.cacheStore get() = lazyProvider3 as Lazy<CacheStore4>
val AddItemActivity.userHandleHelper get() = lazyProvider4 as Lazy<UserHandleHelper>
val AddItemActivity.lazyIconCache get() = lazyProvider5 as Lazy<IconCache>
val AddItemActivity.navigatorLazy get() = lazyProvider10 as Lazy<Navigator>
val AddItemActivity.lazyDialogRenderer get() = lazyProvider10 as Lazy<Navigator>
val AddItemActivity.lazyItemLogger get() = lazyProvider11 as Lazy<Logger2>

// The preview of a pinned widget is drawn at the provider's own size
val AddItemActivity.widgetSizeProvider: Lazy<WidgetPreviewSizes> get() = lazyOf(WidgetPreviewSizes)

object WidgetPreviewSizes {
    fun getWidgetSize(info: AppWidgetProviderInfo): Size = Size(maxOf(info.minWidth, 1), maxOf(info.minHeight, 1))
}

// The item payload that a new widget item is built with
val ItemInfo.Payload.featureMode get() = this

// A pinned widget's item: its id is 0 until the host binds one
fun WidgetSpec(spanX: Int, info: AppWidgetProviderInfo, featureMode: ItemInfo.Payload) = WidgetItem(spanX, info, featureMode)

// A pinned widget joins the home widgets (the grouped feed, as the home widgets' picker adds them)
fun Navigator.createHostInfo(): Feed = groupedFeed

suspend fun Storage.configureWidget(item: WidgetItem, host: Feed, extras: Bundle?, replaceExtras: Boolean,
                                    activity: DialogOptions.Callback?): LauncherWidgetView =
    createWidget(item, host, extras, replaceExtras, activity)

// A pinned shortcut joins the home screen's favourites, as an app's legacy shortcut does (ShortcutLauncher)
fun Navigator.currentFeed(): Feed = favorites()

suspend fun IconCache.createPinnedItem(request: LauncherApps.PinItemRequest?, feed: Feed?): LocationSource =
    createFromPinRequest(request!!, feed)

fun HapticFeedback2.reportError(e: Exception, message: String?) = onError(e, message)
