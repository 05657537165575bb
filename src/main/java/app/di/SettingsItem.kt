package app.di

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import app.ItemInfo

/**
 * One of the launcher's own actions as a home item (key type 6, its id the action type, as the
 * item catalogue gives them out): 1 the search, 2 the calendar, 3 voice input, 4 and 6 Google,
 * 7 the lock screen, 16 and 17 the system toggles, 20 the bottom sheet, 21 the settings, 24 the
 * pop-up. Launching it hands it to the action callback's handleSystemAction, which switches on
 * [type]; the launcher button picks its icon from [type] too.
 */
class SettingsItem(
    @JvmField val type: Int,
    title: String,
    @DrawableRes private val iconRes: Int,
    payload: Payload
) : ItemInfo(
    AppKey(payload.context.packageName, payload.userManager.getCurrentUser()),
    ItemKey(type, 6),
    title,
    "#",
    -1,
    Dimension.DEFAULT,
    payload = payload
) {

    override fun createDefaultIcon(context: Context): Drawable? {
        return ContextCompat.getDrawable(this.context, iconRes)
    }

    // A feed keeps it by its key (the action slots, the home widgets' group): the model finds a stored
    // type-6 row again through the catalogue (LauncherModel.findItemInternal)
    override fun isPersistable(): Boolean = true

    override fun relayLog(host: ActionCallback, view: View?, listener: ListItem?, bundle: Bundle?) {
        host.handleSystemAction(this, view, listener)
    }
}
