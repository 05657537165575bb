/*
 * Tracks whether this build is outdated and whether this app is the default home launcher, and
 * notifies registered listeners when either state changes. The outdated status combines an expiry
 * counted from a fixed reference time, a minimum version and a list of blocked versions. Each of
 * these is read from the settings reader, with local fallbacks. The status is recomputed on every
 * refresh and, on start, at most once per 24 hours. The default-launcher state is resolved on the
 * IO dispatcher and compared with the last known value, while prompt suppression and the first
 * start time are kept in shared preferences.
 */
package app.di

import kotlinx.coroutines.CoroutineScope

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.ActivityInfo
import androidx.core.content.edit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class DefaultLauncherPrompt(
  @JvmField val context: Context,
  private val remoteConfig: SettingsReader,
  private val prefs: SharedPreferences,
  appLifecycle: AppLifecycle
) : Refreshable, CacheStore, PromptSettings {

  /**
   * Zero makes the first onStart always run the check; after that, checks are at least 86,400,000
   * ms apart.
   */
  private var lastCheckTime = 0L

  private var outdated = false
  /**
   * Starts true, so the first refreshState that finds another launcher as default fires
   * onDefaultLauncherChanged, while finding ours fires nothing.
   */
  private var defaultLauncher = true

  private val listeners = mutableListOf<CacheStore.Listener>()

  init {
    appLifecycle.lifecycle.addObserver(this)
    remoteConfig.setListener(this)
  }

  override fun refresh() {
    val isOutdated = checkOutdated()
    setOutdated(isOutdated)
  }

  override fun onStart() {
    val now = System.currentTimeMillis()
    if (now > lastCheckTime + (3600 * 24 * 1000)) {
      lastCheckTime = now
      val isOutdated = checkOutdated()
      setOutdated(isOutdated)
    }
  }

  fun checkOutdated(): Boolean {
    // With the default length, the build counts as outdated once the clock passes INITIAL_TIME
    // plus 15,552,000,000 ms.
    if (System.currentTimeMillis() > INITIAL_TIME + appVersionExpirationLength) {
      return true
    }

    // 901 is the version code of this build
    if (901L < minVersion) {
      return true
    }

    if (isBlacklisted) {
      return true
    }

    return false
  }

  fun setOutdated(outdated: Boolean) {
    // Listeners hear only real transitions; setting the same value again is silent.
    if (this.outdated != outdated) {
      this.outdated = outdated
      listeners.forEach {
        it.onOutdatedChanged()
      }
    }
  }

  override val isOutdated
    get() = outdated

  override val firstStartTime: Long
    get() {
      val currentTimeMillis = System.currentTimeMillis()
      // With nothing stored, the current time is returned but not written, so repeated reads
      // differ until setFirstStartTime runs.
      return prefs.getLong(KEY_FIRST_START_TIME, currentTimeMillis)
    }

  override fun setFirstStartTime(currentTimeMillis: Long) {
    prefs.edit {
      putLong(KEY_FIRST_START_TIME, currentTimeMillis)
    }
  }

  private val appVersionExpirationLength: Long
    get() = remoteConfig.getLong("app_version_expiration_length") ?: DEFAULT_EXPIRATION_TIME

  private val minVersion: Long
    get() = remoteConfig.getLong("min_version") ?: MIN_VERSION

  override val isBlacklisted: Boolean
    get() {
      // Retrieve disabled app versions
      val disabledVersions = remoteConfig.getIntList("blacklisted_versions", null)
      val versionToCheck = 901
      // A null or empty list means no version is blocked.
      if (disabledVersions != null && disabledVersions.isNotEmpty()) {
        return disabledVersions.contains(versionToCheck)
      }

      return false
    }

  override val promptSuppressed
    get() = prefs.getBoolean(KEY_SUPPRESS_PROMPT, false)

  override fun setPromptSuppressed(suppressed: Boolean) {
    if (suppressed != promptSuppressed) {
      prefs.saveBoolean(KEY_SUPPRESS_PROMPT, suppressed)
      listeners.forEach {
        // Passes the newly saved suppression value together with the last known default-launcher
        // state.
        it.onDefaultLauncherChanged(defaultLauncher, promptSuppressed)
      }
    }
  }

  override fun addListener(promptSettingsListener: CacheStore.Listener) {
    listeners.add(promptSettingsListener)
  }

  override fun onPromptDismissed() {}

  override val lastSetAsDefaultDate: Long
    get() = prefs.getLong(KEY_LAST_SET_AS_DEFAULT_DATE, 0)

  override suspend fun refreshState(force: Boolean): Boolean {
    val ourLauncherIsDefault = isOurLauncherDefault()
    if (this.defaultLauncher != ourLauncherIsDefault) {
      this.defaultLauncher = ourLauncherIsDefault
      listeners.forEach {
        it.onDefaultLauncherChanged(ourLauncherIsDefault, promptSuppressed)
      }
    }

    if (ourLauncherIsDefault) {
      return true
    }

    // A forced check also succeeds when the prompt is suppressed
    if (force) {
      // The result is true only when ours is default, or when the check is forced and the prompt
      // is suppressed; a suppressed prompt without force returns false.
      if (promptSuppressed) {
        return true
      }
    }
    return false
  }

  suspend fun isOurLauncherDefault(): Boolean {
    @Suppress("UNCHECKED_CAST")
    val resolveInfo: ActivityInfo? = withContext(
      Dispatchers.IO,
      ResolveHomeActivityLambda(this, null) as suspend CoroutineScope.() -> ActivityInfo?
    )
    // A null result makes the comparison false, so an unresolved home activity counts as not ours.
    return resolveInfo?.packageName == "dralalio.launcher"
  }

  internal companion object {

    // 180 days
    const val DEFAULT_EXPIRATION_TIME = 15552000000L

    const val MIN_VERSION = 0L

    // Reference time from which the app version expiration is counted
    const val INITIAL_TIME = 1680457838552L

    const val KEY_FIRST_START_TIME = "dralalio.launcher.key.FIRST_START_TIME"
    const val KEY_SUPPRESS_PROMPT = "dralalio.launcher.key.SUPPRESS_SET_LAUNCHER_PROMPT"

    const val KEY_LAST_SET_AS_DEFAULT_DATE = "dralalio.launcher.key.LAST_SET_AS_DEFAULT_DATE"
  }
}
