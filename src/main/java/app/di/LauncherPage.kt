package app.di

import android.content.Context

/**
 * The launcher's state as the Kustom bridge (KustomVarBridge) hands it on: the page shown, a
 * calendar event coming, the accent and theme colours, and the home screen it listens to.
 */
interface LauncherPage {
    /** Listens to the home screen now built (its media player row). */
    fun bindSession()

    /** The page shown changed; null when there is none. */
    fun sendScreenState(pageType: PageType?)

    /** Whether a calendar event is coming. */
    fun sendCalendarEvent(hasEvent: Boolean)

    /** The accent and wallpaper colours changed. */
    fun sendAccentColors()

    /** Nothing to send now. */
    fun onIdle()

    /** The colours of [context]'s theme (an activity's). */
    fun sendThemeColors(context: Context)
}
