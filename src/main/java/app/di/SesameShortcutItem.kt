package app.di

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import app.ItemInfo
import ninja.sesame.lib.bridge.v1.SesameShortcut
import ninja.sesame.lib.bridge.v1.ShortcutAction

/**
 * One action of a Sesame shortcut (a contact's call, sms or email) as an item of its pop-up, next
 * to the shortcut it belongs to. Launching it hands it to the action callback's launchShortcut,
 * which asks for the call permission first where the action calls.
 */
class SesameShortcutItem(
    @JvmField val shortcut: SesameShortcut,
    @JvmField val action: ShortcutAction,
    payload: Payload,
    private val iconLoader: DatabaseSaveManager
) : ItemInfo(
    AppKey(shortcut.packageName ?: "ninja.sesame.app.edge", payload.userManager.getCurrentUser()),
    // Not stored: the key tells the actions of the shortcuts apart (type 3 is the Sesame shortcuts')
    ItemKey((shortcut.id + "/" + action.category).hashCode() and 0xFFFFFF, 3),
    shortcut.plainLabel,
    "#",
    0,
    Dimension.DEFAULT,
    payload = payload
) {

    // The action's own icon, tinted with the colour stored for the shortcut's app
    override fun createDefaultIcon(context: Context): Drawable? {
        return iconLoader.getActionIcon(action.category, shortcut.packageName)
    }

    override fun relayLog(host: ActionCallback, view: View?, listener: ListItem?, bundle: Bundle?) {
        host.launchShortcut(this)
    }

    override fun isShortcutItem(): Boolean = true
}
