package app.di

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The app's one receiver of the system broadcasts its services follow (managed profiles added,
 * removed, available or unlocked; the locale; the wallpaper; an app's legacy INSTALL_SHORTCUT). Each listener hears every such
 * broadcast with its action. The module creates it at start.
 */
class ImageLoader(context: Context) {

    interface Listener {
        fun onReceive(intent: Intent, action: String)
    }

    private val listeners = CopyOnWriteArrayList<Listener>()

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action ?: return
            for (listener in listeners) listener.onReceive(intent, action)
        }
    }

    init {
        val filter = IntentFilter()
        for (action in ACTIONS) filter.addAction(action)
        context.applicationContext.registerReceiver(receiver, filter)
    }

    fun addListener(listener: Listener) {
        listeners.addIfAbsent(listener)
    }

    /** What ManagedProfileReceiver calls to hear the broadcasts (as addListener). */
    fun register(listener: Listener) = addListener(listener)

    companion object {
        @Suppress("DEPRECATION")
        val ACTIONS = listOf(
            Intent.ACTION_MANAGED_PROFILE_ADDED,
            Intent.ACTION_MANAGED_PROFILE_REMOVED,
            Intent.ACTION_MANAGED_PROFILE_AVAILABLE,
            Intent.ACTION_MANAGED_PROFILE_UNAVAILABLE,
            Intent.ACTION_MANAGED_PROFILE_UNLOCKED,
            Intent.ACTION_LOCALE_CHANGED,
            Intent.ACTION_WALLPAPER_CHANGED,
            // An app's legacy shortcut (NougatShortcutController.onReceive)
            "com.android.launcher.action.INSTALL_SHORTCUT",
        )
    }
}
