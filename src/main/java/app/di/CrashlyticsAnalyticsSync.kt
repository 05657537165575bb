package app.di

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import androidx.core.content.edit
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Mirrors the analytics opt-in preference to Firebase Analytics and Crashlytics collection and keeps
 * a random Crashlytics user id in preferences while analytics is enabled.
 */
internal class CrashlyticsAnalyticsSync(
    context: Context,
    private val preferences: SharedPreferences,
    private val optOutPolicy: CacheStore,
) : SharedPreferences.OnSharedPreferenceChangeListener, AnalyticsTracker2 {

    private var analyticsEnabled: Boolean = isAnalyticsEnabled()
    private val firebaseAnalytics: FirebaseAnalytics =
            FirebaseAnalytics.getInstance(context)

    init {
        // SharedPreferences holds listeners weakly, so this object must stay strongly referenced
        // or the sync stops.
        preferences.registerOnSharedPreferenceChangeListener(this)
    }

    /**
     * Assigns a fresh Crashlytics user id when analytics is enabled.
     */
    override fun syncUserId() {
        // A new id is generated on each call, not reused from preferences.
        if (isAnalyticsEnabled()) {
            rotateUserId(FirebaseCrashlytics.getInstance())
        }
    }

    override fun isAnalyticsEnabled(): Boolean =
            preferences.getBoolean(PREFS_KEY_ANALYTICS, false)

    override fun setAnalyticsEnabled(enabled: Boolean) {
        PreferenceUtils.saveBoolean(preferences, PREFS_KEY_ANALYTICS, enabled)
    }

    override fun logEvent(params: Bundle, name: String) {
        if (isCollectionEnabled()) {
            firebaseAnalytics.logEvent(name, params)
        }
    }

    /**
     * Returns "none" while analytics is disabled or before any id was stored.
     */
    override fun getUserId(): String = preferences.getString(PREFS_KEY_CRASHLYTICS_USER_ID, null) ?: "none"

    override fun onUserIdChanged(id: String) {
        if (isCollectionEnabled()) {
            firebaseAnalytics.setUserId(id)
        }
    }

    // The Firebase instance id lookup blocks, so it runs off the caller's thread.
    override suspend fun fetchInstanceId(): String = withContext(Dispatchers.IO) {
        firebaseAnalytics.getFirebaseInstanceId()
    }

    /**
     * Uses the cached flag rather than reading preferences. Events and user ids pass through only
     * when the user opted in and the build is not outdated.
     */
    override fun isCollectionEnabled(): Boolean = analyticsEnabled && !optOutPolicy.isOutdated

    /**
     * Reacts only to the opt-in key, so the Crashlytics user-id write made in rotateUserId does
     * not re-enter this handler as a toggle.
     */
    override fun onSharedPreferenceChanged(prefs: SharedPreferences, key: String?) {
        if (key != PREFS_KEY_ANALYTICS) {
            return
        }
        val enabled = isAnalyticsEnabled()
        // The cached flag is refreshed before the Firebase switches, so isCollectionEnabled
        // reflects the new state from here on.
        analyticsEnabled = enabled
        val crashlytics = FirebaseCrashlytics.getInstance()
        firebaseAnalytics.setAnalyticsCollectionEnabled(enabled)
        crashlytics.setCrashlyticsCollectionEnabled(enabled)
        if (enabled) {
            rotateUserId(crashlytics)
        } else {
            // Turning analytics off clears stored analytics data and drops the saved user id, so
            // getUserId falls back to "none" until analytics is enabled again.
            firebaseAnalytics.resetAnalyticsData()
            preferences.edit { remove(PREFS_KEY_CRASHLYTICS_USER_ID) }
        }
    }

    /**
     * Generates a new random UUID, sets it as the Crashlytics user id and stores it.
     */
    private fun rotateUserId(crashlytics: FirebaseCrashlytics) {
        val userId = UUID.randomUUID().toString()
        crashlytics.setUserId(userId)
        preferences.edit { putString(PREFS_KEY_CRASHLYTICS_USER_ID, userId) }
    }

    private companion object {
        const val PREFS_KEY_ANALYTICS = "dralalio.launcher.key.ANALYTICS"
        const val PREFS_KEY_CRASHLYTICS_USER_ID = "dralalio.launcher.key.CRASHLYTICS_USER_ID"
    }
}
