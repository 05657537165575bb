/*
 * Exercises StorageBackend over a real "weather" preferences file, with an AnalyticsTracker and an
 * AppRegistry that do nothing and answer null or false. One test writes places and flushes to see
 * which of them survive. The other writes preference keys straight into the file and reads them
 * back through the store, under an en-US device locale.
 */
package app.di

import android.content.Context
import android.location.Address
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** J25/J26: the weather settings store (StorageBackend, the module's ProcessSession). */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, qualifiers = "en-rUS")
class WeatherSettingsStoreTest {
    private val context: Context get() = RuntimeEnvironment.getApplication()
    private val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("weather", Context.MODE_PRIVATE)
    private val locales = object : AnalyticsTracker {
        override val listeners = SuspendList<AnalyticsTracker.LifecycleCompanion>()
        override fun refreshLocaleState() {}
    }
    private val store = StorageBackend(context, prefs, locales, object : AppRegistry {
        override fun addListener(listener: AppRegistry.SettingsChangeListener?, startImmediately: Boolean) {}
        override fun getResult(): Outcome? = null
        override fun isActive() = false
        override fun isCancelled() = false
        override fun isFontSelected() = false
        override fun removeListener(listener: AppRegistry.SettingsChangeListener?) {}
    })

    @Test
    fun aPlaceFoundByTheDeviceIsForgottenWhenLostButAFixedOneStays() {
        val city = Address(Locale.UK).apply { locality = "Leeds" }
        // The true flag marks the place as found by the device, so it is readable and isReady
        // holds only until flush, after which getStream is null.
        store.write(CityResult(GeoLocation(53.8f, -1.55f), city), true)
        assertEquals(GeoLocation(53.8f, -1.55f), store.getStream())
        assertEquals("Leeds", prefs.getString(StorageBackend.KEY_NAME, null))
        assertTrue(store.isReady())
        store.flush()
        assertNull(store.getStream())

        // Written with false, the place is kept through flush, and isReady is false.
        store.write(CityResult(GeoLocation(-33.9f, 151.2f), null), false)
        store.flush()
        assertEquals(GeoLocation(-33.9f, 151.2f), store.getStream())
        assertFalse(store.isReady())
    }

    @Test
    fun unitsLanguageAndTheSwitchFollowTheDeviceUntilChosen() {
        assertFalse(store.isRunning())
        assertEquals("en", store.getName())
        // pt-BR becomes lower case, joined by an underscore.
        assertEquals("pt_br", StorageBackend.languageOf(Locale("pt", "BR")))
        // The keys go straight into the file, so the store is expected to read them on each call
        // rather than hold copies.
        prefs.edit().putBoolean(StorageBackend.KEY_METRIC, true).putString(StorageBackend.KEY_LANGUAGE, "de")
            .putBoolean(StorageBackend.KEY_ENABLED, true).apply()
        assertTrue(store.isRunning())
        assertEquals("de", store.getName())
        // weather needs Pro, and the licence here answers unpaid
        assertFalse(store.isClosed())
    }
}
