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

    val firstStartTime: Long

    fun setFirstStartTime(currentTimeMillis: Long)

    val isBlacklisted: Boolean

    /** The user asked not to be prompted to make the launcher the default home. */
    val promptSuppressed: Boolean

    fun setPromptSuppressed(suppressed: Boolean)

    fun onPromptDismissed()

    val lastSetAsDefaultDate: Long

    /** Checks again whether the launcher is the default home; [force] also accepts a suppressed prompt. */
    suspend fun refreshState(force: Boolean): Boolean

    /** The secret commands' (J36) name for [isOutdated]: an outdated build runs none of them. */
    fun isDebugEnabled(): Boolean = isOutdated

    /** The suppresssetlauncherprompt command's names for [promptSuppressed] and [setPromptSuppressed]. */
    fun isSuppressLauncherPrompt(): Boolean = promptSuppressed

    fun setSuppressLauncherPrompt(suppressed: Boolean) = setPromptSuppressed(suppressed)
}
