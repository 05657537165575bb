package app.di

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import app.ItemInfo

/**
 * An installed app that the launcher's model has no item for (ShortcutStore.resolveAppInfo builds
 * one, as AppPackageItem, for a notification's or a usage record's package): keyed by its package
 * and user, never stored. Tapping it opens the app through its launch intent, if it has one.
 */
abstract class PackageItemBase(
    key: AppKey,
    title: String,
    payload: Payload
) : ItemInfo(
    key,
    // Not stored; type 4 is no stored item kind, the id tells the packages and users apart
    ItemKey(key.hashCode() and 0xFFFFFF, 4),
    title,
    "#",
    0,
    Dimension.DEFAULT,
    payload = payload
) {

    override fun relayLog(host: ActionCallback, view: View?, listener: ListItem?, bundle: Bundle?) {
        val intent = context.packageManager.getLaunchIntentForPackage(itemType.packageName)
        if (intent == null) {
            ErrorToasts.showLaunchFailed(context)
            return
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            ContextCompat.startActivity(context, intent, bundle)
            host.onActionComplete(this, listener, 0)
        } catch (e: ActivityNotFoundException) {
            ErrorToasts.showLaunchFailed(context)
        }
    }
}
