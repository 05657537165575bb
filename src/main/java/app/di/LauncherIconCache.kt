package app.di

import android.view.View

/**
 * The launcher's home-app controller, which LauncherHomeController implements: whether a prompt
 * channel's action is on, the default-launcher state and its prompts, the outdated-build dialog,
 * and the click handlers that open the home activity, the store page or the download link.
 */
interface LauncherIconCache : CacheStore.Listener {
    fun isEnabled(channel: ChannelType): Boolean

    override fun onDefaultLauncherChanged(isDefault: Boolean, fromPackageChange: Boolean)

    fun notifyUpdateLauncher()

    // The build's outdated state changed (it listens to CacheStore): the update prompt is checked again
    override fun onOutdatedChanged() = notifyUpdateLauncher()

    fun createPrompt(channel: ChannelType, builder: DialogConfig.Builder): DialogConfig

    fun showOutdatedDialog()

    fun launchHomeActivity(v: View?)

    fun openPlayStore(v: View?): Boolean

    fun openDownloadLink(v: View?)

    /** Asks to become the default launcher when it is not; true when a prompt was shown. */
    suspend fun promptIfNotDefault(): Boolean
}
