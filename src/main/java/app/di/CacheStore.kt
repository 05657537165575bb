package app.di

/**
 * Whether this build of the app is outdated (expired, below the minimum version or blacklisted);
 * the backend client refuses every call while it is. Listeners hear when that state or the
 * default-launcher state changes.
 */
interface CacheStore {
    val isOutdated: Boolean

    fun addListener(promptSettingsListener: Listener)

    interface Listener {
        fun onOutdatedChanged()

        fun onDefaultLauncherChanged(isDefault: Boolean, promptSuppressed: Boolean)
    }
}
