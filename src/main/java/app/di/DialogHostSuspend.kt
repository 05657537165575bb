/*
 * Passes the weakly held activity reference on to the widget's weather loading.
 */
package app.di

import dralalio.launcher.ui.LauncherBaseActivity
import java.lang.ref.WeakReference

suspend fun dialogHostSuspend(owner: WeatherWidget, dialogRef: WeakReference<LauncherBaseActivity>) {
    owner.loadWeather(dialogRef)
}
