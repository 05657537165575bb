package app.di

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import app.ItemInfo

/**
 * The "App shortcuts" row of an app's pop-up editor (SpecificAppShortcutsItem): whether the pop-up shows the
 * app's own shortcuts, a checkable row whose subtitle names the first of them. Built as the settings rows are
 * (SettingsRow: a title from [titleRes] when it is set, else [title], an icon, a click that may be none, its
 * place among the launcher's own items (key type 6), badge and tint flags) for the app [appKey] and its
 * activity [className]. Launched, it runs its click, or else starts the app through [activityInfoResolver].
 */
class SpecificAppItem(
    titleRes: Int,
    title: String,
    @JvmField val iconRes: Int,
    @JvmField val icon2: Drawable?,
    appKey: AppKey,
    @JvmField val className: String,
    @JvmField val clickListener: ((SpecificAppItem, View?, ListItem?, Bundle?) -> Unit)?,
    position: Int,
    @JvmField val showBadge: Boolean,
    @JvmField val hasTint: Boolean,
    payload: Payload,
    @JvmField val activityInfoResolver: ActivityInfoResolver,
) : ItemInfo(
    appKey,
    ItemKey(position, 6),
    resolveTitle(payload, titleRes, title),
    "#",
    -1,
    TextSection(resolveTitle(payload, titleRes, title)),
    payload = payload,
) {

    override fun createDefaultIcon(context: Context): Drawable? = icon2

    override fun isPersistable(): Boolean = showBadge

    override fun relayLog(host: ActionCallback, view: View?, listener: ListItem?, bundle: Bundle?) {
        val click = clickListener
        if (click != null) {
            click(this, view, listener, bundle)
        } else {
            val bounds = view?.let { ViewUtilsKt.getScreenBounds(it) }
            activityInfoResolver.launchShortcut(itemType, null, bounds, bundle)
        }
        host.onActionComplete(this, listener, 0)
    }
}

// The row's title: from its resource when one is given
private fun resolveTitle(payload: ItemInfo.Payload, titleRes: Int, title: String): String =
    if (titleRes != 0) payload.context.getString(titleRes) else title
