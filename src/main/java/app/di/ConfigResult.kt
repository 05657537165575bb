package app.di

import android.content.Context
import android.content.pm.LauncherActivityInfo
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import app.ItemInfo
import dralalio.launcher.shortcut.ShortcutCreationException
import kotlinx.coroutines.launch
import org.koin.core.context.GlobalContext
import timber.log.Timber

/**
 * An app's shortcut config activity (ACTION_CREATE_SHORTCUT) among the shortcuts the launcher offers
 * (NougatShortcutController.loadShortcuts, through [loadItems]): adding it starts the activity and makes the
 * shortcut from its answer (NougatShortcutController.createFromConfigActivity). [info] is the activity as
 * LauncherApps lists it; [componentInfo] names the activity that ACTION_CREATE_SHORTCUT starts in the launcher's
 * own profile. A [Pinned] one can also be started through the IntentSender LauncherApps makes for its [Pinned.handler],
 * which reaches the other profiles.
 */
open class ConfigResult(
    @JvmField val info: LauncherActivityInfo,
    payload: Payload,
) : ItemInfo(
    AppKey(info.componentName.packageName, info.user),
    // Not stored; type 4 is no stored item kind, the id tells the activities apart
    ItemKey(info.componentName.hashCode() and 0xFFFFFF, 4),
    info.label.toString(),
    "#",
    0,
    Dimension.DEFAULT,
    payload = payload
) {
    val componentInfo: LauncherActivityInfo get() = info

    override fun createDefaultIcon(context: Context): Drawable? = info.getBadgedIcon(0)

    // Tapping it adds its shortcut: the shortcut repository runs the config activity and stores the answer
    override fun relayLog(host: ActionCallback, view: View?, listener: ListItem?, bundle: Bundle?) {
        val repository: IconCache = GlobalContext.get().get()
        coroutineScope.launch {
            try {
                repository.createShortcutFor(this@ConfigResult, null)
                host.onActionComplete(this@ConfigResult, listener, 0)
            } catch (e: ShortcutCreationException) {
                Timber.w(e, "no shortcut from %s", info.componentName)
            }
        }
    }

    /** A config activity of Android 8 and later, which LauncherApps starts in its profile. */
    class Pinned(info: LauncherActivityInfo, payload: Payload) : ConfigResult(info, payload) {
        val handler: LauncherActivityInfo get() = info
    }
}

/**
 * The apps' shortcut config activities as items (NougatShortcutController.loadShortcuts: offered next to the stored
 * shortcuts), with the model's item payload; they draw the activities' own badged icons, so [iconCache] (the stored
 * shortcuts' renderer) is not needed for them.
 */
fun ActivityInfoResolver.loadItems(iconCache: IconCacheHandle): List<ItemInfo> {
    val payload: ItemInfo.Payload = GlobalContext.get().get()
    return getShortcutConfigActivities().map { ConfigResult.Pinned(it, payload) }
}
