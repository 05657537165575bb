package app.di

import android.os.Bundle
import org.koin.core.context.GlobalContext

/**
 * The app's analytics: the opt-in switch, the Crashlytics user id and events, which reach the
 * analytics backend only while collection is enabled. CrashlyticsAnalyticsSync implements it on
 * Firebase.
 */
interface AnalyticsTracker2 {
    /** Gives Crashlytics a fresh user id while analytics is enabled. */
    fun syncUserId()

    fun isAnalyticsEnabled(): Boolean

    fun setAnalyticsEnabled(enabled: Boolean)

    fun logEvent(params: Bundle, name: String)

    fun getUserId(): String

    fun onUserIdChanged(id: String)

    suspend fun fetchInstanceId(): String

    /** The user opted in and no opt-out policy blocks collection. */
    fun isCollectionEnabled(): Boolean

    /** The id under which this install's crash reports are filed (the Crashlytics user id), as the crash report dialog shows it. */
    fun getReport(): String = getUserId()

    /** Crash reports go out by themselves: collection is on. */
    fun isAutoUploadEnabled(): Boolean = isCollectionEnabled()

    /** The user allows analytics, so crash reports may be sent (the opt-in of the advanced settings). */
    fun canUpload(): Boolean = isAnalyticsEnabled()

    /** An event with no parameters. */
    fun logEvent(name: String) = logEvent(Bundle(), name)

    fun track(name: String) = logEvent(name)

    companion object {
        fun logEvent(tracker: AnalyticsTracker2, name: String) = tracker.logEvent(name)
    }

    /** An event with no parameters, as the changelog's dialog logs it (ChangelogOpenCoroutine). */
    object Event {
        @JvmStatic
        fun track(tracker: AnalyticsTracker2, name: String) = tracker.track(name)
    }

    /** The settings pages' click events: [event] logged with the page's key as its "screen". */
    object Tracker {
        @JvmStatic
        fun track(screen: String, event: String) {
            val tracker = GlobalContext.get().get<AnalyticsTracker2>()
            tracker.logEvent(Bundle().apply { putString("screen", screen) }, event)
        }
    }
}
