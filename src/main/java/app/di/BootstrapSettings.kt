package app.di

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.provider.Settings
import androidx.core.content.edit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/*
 * Written from LauncherBootstrap's uses (the first commit has none of these classes),
 * with the behaviour its calls imply; BootstrapModule builds them.
 */

/** Freeform (desktop) window mode as the system's developer settings turn it on. */
class Bus(private val context: Context, private val preferences: SharedPreferences) {
    /** True when the system runs apps in freeform windows (freeform support or forced resizing). */
    fun freeformHackDetected(): Boolean {
        val resolver = context.contentResolver
        return Settings.Global.getInt(resolver, "enable_freeform_support", 0) != 0 ||
            Settings.Global.getInt(resolver, "force_resizable_activities", 0) != 0
    }

    /** Marks the freeform check to be asked again (stored; the prompt reads it). */
    fun forcePromptFreeformCheck() {
        preferences.edit { putBoolean(KEY_PROMPT_FREEFORM_CHECK, true) }
    }

    companion object {
        const val KEY_PROMPT_FREEFORM_CHECK = "dralalio.launcher.key.PROMPT_FREEFORM_CHECK"
    }
}

/** The default-home state as the bootstrap makes sure of it after the first start. */
class IntentResolver(private val cacheStore: CacheStore, private val scope: CoroutineScope) {
    /** Checks once whether the launcher is the default home, so the prompt and its listeners know. */
    fun ensureDefaultLauncherInitialized() {
        scope.launch { cacheStore.refreshState(false) }
    }
}

/**
 * The home clock's settings that the version migration reads (the bootstrap's `Clock3`; the
 * project's `Clock3` is the purchase table): the lens setting and the clock's seconds with the
 * alarm that ticks them.
 */
class HomeClockSettings(private val preferences: SharedPreferences) {
    val showSeconds: Boolean
        get() = preferences.getBoolean(KEY_SHOW_SECONDS, false)

    /** The lens setting; a value not stored yet is stored with its default. */
    fun currentUseLensSpec(): Boolean {
        val value = preferences.getBoolean(KEY_USE_LENS, false)
        if (!preferences.contains(KEY_USE_LENS)) {
            preferences.edit { putBoolean(KEY_USE_LENS, value) }
        }
        return value
    }

    /** Sets (or cancels) the repeating alarm that ticks the clock's seconds. */
    fun setAlarms(context: Context, enabled: Boolean) {
        val alarmManager = context.getSystemService(AlarmManager::class.java) ?: return
        val intent = Intent(ACTION_CLOCK_TICK).setPackage(context.packageName)
        val pending = PendingIntent.getBroadcast(
            context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        if (enabled) {
            alarmManager.setRepeating(AlarmManager.RTC, System.currentTimeMillis(), 1000L, pending)
        } else {
            alarmManager.cancel(pending)
        }
    }

    companion object {
        const val KEY_SHOW_SECONDS = "dralalio.launcher.key.CLOCK_SHOW_SECONDS"
        const val KEY_USE_LENS = "dralalio.launcher.key.USE_LENS"
        const val ACTION_CLOCK_TICK = "dralalio.launcher.action.CLOCK_TICK"
    }
}
