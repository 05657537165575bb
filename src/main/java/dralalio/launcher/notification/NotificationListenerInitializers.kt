package dralalio.launcher.notification

import android.content.SharedPreferences
import app.di.AnalyticsTracker2
import app.di.PermissionChecker
import app.di.RemoteConfig
import app.di.TimeTextFormatter
import app.di.UserHandleHelper
import dralalio.launcher.savesystem.Database
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

// The listener's lazily looked-up services: each is taken from Koin on first use.

/** The app's preferences (batching switches). */
class PreferencesInitializer(private val owner: KoinComponent) : () -> SharedPreferences {
    override fun invoke(): SharedPreferences = owner.get()
}

/** The server's flags (allow_notification_summary). */
class RemoteConfigInitializer(private val owner: KoinComponent) : () -> RemoteConfig {
    override fun invoke(): RemoteConfig = owner.get()
}

/** The permission service (POST_NOTIFICATIONS for the summary). */
class PermissionManagerInitializer(private val owner: KoinComponent) : () -> PermissionChecker {
    override fun invoke(): PermissionChecker = owner.get()
}

/**
 * The app's coroutine scope (the work a removed notification starts) on the IO threads: that work writes the
 * notification history to Room, which refuses the main thread (the app's scope is a MainScope).
 */
class CoroutineScopeInitializer(private val owner: KoinComponent) : () -> CoroutineScope {
    override fun invoke(): CoroutineScope = CoroutineScope(owner.get<CoroutineScope>().coroutineContext + Dispatchers.IO)
}

/** The analytics service (the summary switched on or off). */
class AnalyticsInitializer(private val owner: KoinComponent) : () -> AnalyticsTracker2 {
    override fun invoke(): AnalyticsTracker2 = owner.get()
}

/** The user profiles (a removed notification is stored under its user's serial number). */
class CacheInitializer(private val owner: KoinComponent) : () -> UserHandleHelper {
    override fun invoke(): UserHandleHelper = owner.get()
}

/** The app's database (where removed notifications are kept for the history). */
class TokenProviderInitializer(private val owner: KoinComponent) : () -> Database {
    override fun invoke(): Database = owner.get()
}

/** The time texts' source (a removed notification is stored with the current time-zone offset). */
class ClockInitializer(private val owner: KoinComponent) : () -> TimeTextFormatter {
    override fun invoke(): TimeTextFormatter = owner.get()
}
