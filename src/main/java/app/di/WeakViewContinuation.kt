/*
 * Suspending action that hands the activity to the weather loader only through a weak reference.
 */
package app.di

import dralalio.launcher.ui.LauncherBaseActivity
import java.lang.ref.WeakReference

class WeakViewContinuation(private val helper: WeatherWidget) : suspend (LauncherBaseActivity) -> Unit {
    override suspend fun invoke(target: LauncherBaseActivity) {
        val weakTarget = WeakReference(target)
        helper.loadWeather(weakTarget)
    }
}
