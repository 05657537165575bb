package app.di

/** The build's own version check answering "outdated", as it does past its expiry: what the tests begin behind. */
object ExpiredBuild : CacheStore {
    override val isOutdated = true
    override fun addListener(promptSettingsListener: CacheStore.Listener) = Unit
    override val firstStartTime = 0L
    override fun setFirstStartTime(currentTimeMillis: Long) = Unit
    override val isBlacklisted = false
    override val promptSuppressed = false
    override fun setPromptSuppressed(suppressed: Boolean) = Unit
    override fun onPromptDismissed() = Unit
    override val lastSetAsDefaultDate = 0L
    override suspend fun refreshState(force: Boolean) = true
}
