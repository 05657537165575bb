/*
 * Checks that LocaleTracker notifies its listeners exactly once when the locale moves from English
 * to French. The change is announced by a locale broadcast, and refreshLocaleState is called both
 * before and after it.
 */
package app.di

import android.app.Application
import android.content.Intent
import android.os.Looper
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Texts are rebuilt when the device's locales change, heard through the broadcast hub. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "en")
class LocaleTrackerTest {
    @Test
    fun aLocaleChangeTellsTheListenersOnce() {
        val app = RuntimeEnvironment.getApplication()
        val scope = MainScope()
        val tracker = LocaleTracker(app, app.getSharedPreferences("t", 0), scope, ImageLoader(app))
        var changes = 0
        tracker.listeners.addItem(object : AnalyticsTracker.LifecycleCompanion {
            override suspend fun onStateChanged() { changes++ }
        })
        // This first refresh comes before the switch, and the final count of 1 shows it does not
        // count as a change.
        tracker.refreshLocaleState()
        RuntimeEnvironment.setQualifiers("fr")
        app.sendBroadcast(Intent(Intent.ACTION_LOCALE_CHANGED))
        shadowOf(Looper.getMainLooper()).idle()
        // A second refresh after the broadcast has been handled must not notify again.
        tracker.refreshLocaleState()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, changes)
        // The scope is cancelled so its coroutines end with the test.
        scope.cancel()
    }
}
