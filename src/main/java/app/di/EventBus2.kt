package app.di

import android.view.View

/**
 * The weather feature as its prompt cards and the forecast sheet's tiles reach it (bound in RegistryAction
 * through EventFactory, which hands over the WeatherWidget). Its users name the calls otherwise than the
 * weather feature does: WidgetDelegate, which WeatherWidget implements, maps them onto its own members.
 */
interface EventBus2 {
    /** The "enter location" prompt card's button: shows the weather settings, where the location is set. */
    fun getPath()

    /** The weather onboarding card's "show me how" button: shows the weather settings. */
    fun showEnableDotsDialog()

    /** A long press on a forecast tile: opens the weather provider's app from the view; false if it is not installed. */
    fun onLongPress(view: View): Boolean
}
