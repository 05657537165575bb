package app.di

import dralalio.launcher.ui.LauncherPage
import java.lang.ref.WeakReference

class WeakViewContinuation(private val helper: WeatherWidget) : suspend (LauncherPage) -> Unit {
    override suspend fun invoke(target: LauncherPage) {
        val weakTarget = WeakReference(target)
        helper.loadWeather(weakTarget)
    }
}
