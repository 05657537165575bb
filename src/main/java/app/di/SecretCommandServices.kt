package app.di

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.graphics.drawable.Drawable
import android.os.Vibrator
import android.view.View
import android.widget.Toast
import dralalio.launcher.R
import dralalio.launcher.notification.NotificationListener
import dralalio.launcher.ui.HomeActivity
import java.util.UUID

/*
 * The secret commands' (J36, ItemHolderHost) names for what the app has under other names, in the
 * form the Java host calls them (static members, fields, constructors), and the few small parts
 * no file of the first commit declares.
 */

/** The "checkvibration" command's checker: the haptics' vibrator and the view's own haptic check. */
class VibrationChecker(private val haptics: HapticSettings) {
    @JvmField
    val vibrator: Vibrator? = haptics.vibrator

    /** True when the view played the haptic feedback (haptics allowed by the app and the system). */
    fun isSupported(view: View): Boolean = haptics.performHaptic(view)
}

/** The web search settings (the engine choice and its permission service) as the "websearch" command reads them. */
class WebSearchController(@JvmField val settings: PreferencesController) {
    @JvmField
    val repository: PermissionChecker = settings.repository
}

/**
 * The "websearch" command's listener on the web search settings' permission service: the next
 * permission answer is shown (the permission and whether it was granted); then it stops listening.
 */
class WebSearchListener(private val controller: WebSearchController) : PermissionChecker.PermissionListener {
    override fun onPermissionResult(activity: Activity, permission: String, result: Boolean) {
        controller.repository.removeListener(this)
        val state = activity.getString(if (result) R.string.state_enabled else R.string.state_disabled)
        Toast.makeText(activity, "$permission: $state", Toast.LENGTH_LONG).show()
    }
}

/** The "demo" command's clock: the fixed demo hour turned on or off (TimeTextFormatter.toggleFixedHour). */
interface DemoModeController {
    fun clearSelection()
}

/** Brings the saved apps' icons or all their properties back in line with the apps (ShortcutRepository). */
interface IconRefresher {
    fun refresh(scope: DatabaseReinitializer.ReinitializationType)
}

/** What [IconRefresher.refresh] brings back in line, under the secret commands' name. */
object AppDataRefresh {
    object Scope {
        @JvmField
        val ALL_ICONS = DatabaseReinitializer.ReinitializationType.ALL_ICONS

        @JvmField
        val APP_ALL_PROPERTIES = DatabaseReinitializer.ReinitializationType.APP_ALL_PROPERTIES
    }
}

/** The account signed in on this device as the account-ID command shows it: its user id. */
class UserAccount(@JvmField val id: UUID?)

/** A custom font's text size factors (TypefaceSet's font variation) as the font-scale command shows them. */
class FontResolver(@JvmField val primaryScale: Float, @JvmField val uppercaseScale: Float) {
    constructor(scale: FontScale) : this(scale.scale, scale.uppercaseScale)
}

/** The home's current page (HomePresenter.getState), compared before and after a command. */
interface VisibilityState

/** What the notification listener last reported, as the "notifications" command shows it. */
class NotificationLogEntry(@JvmField val text: CharSequence)

/**
 * The notification listener's log as the "notifications" command reads it: the last entry is the
 * running listener's state (connected, the notifications it holds, its media and batching parts);
 * none while the listener is not running.
 */
class NotificationLogStore {
    fun getLastEntry(): NotificationLogEntry? {
        val listener = NotificationListener.getInstance() ?: return null
        val text = buildString {
            append("connected: ").append(listener.connected).append('\n')
            append("active notifications: ").append(listener.activeNotifications?.size ?: 0).append('\n')
            append("ranking outdated: ").append(listener.rankingDirty).append('\n')
            append("media: ").append(listener.summaryManager != null).append('\n')
            append("batching: ").append(listener.batchRunner != null)
        }
        return NotificationLogEntry(text)
    }
}

/** Where a purchase was started from, under the secret commands' name (ProSource). */
object PurchaseOrigin {
    @JvmField
    val UNKNOWN = ProSource.UNKNOWN
}

/** A stored switch, in the static form the secret commands call (PreferenceUtil). */
object PreferencesExt {
    @JvmStatic
    fun putBoolean(preferences: SharedPreferences, key: String, value: Boolean) =
        PreferenceUtil.putBoolean(preferences, key, value)
}

/**
 * The "screenshot" command (J35): the home screen's save button is added, or taken away when it is
 * there (ScreenshotSaver; tapping it saves the home layout).
 */
class ScreenshotCommand(activity: HomeActivity, errorReporter: HapticFeedback2) {
    @JvmField
    val saver = ScreenshotSaver(activity, errorReporter)
}

/** A drawable resource that takes the tint of the view it is shown in (TintedDrawable2). */
class IconDrawable : TintedDrawable2 {
    constructor(context: Context, resId: Int) : super(context, resId)
    constructor(drawable: Drawable?) : super(drawable)
}
