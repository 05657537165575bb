package app.di

import android.content.Intent
import android.content.SharedPreferences
import android.os.BatteryManager
import dralalio.launcher.core.resetStart
import dralalio.launcher.core.startLauncher
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/** The header's jobs (part "header") from the program's start: the controllers as Koin builds them. */
@RunWith(RobolectricTestRunner::class)
class HeaderJobsTest {

    @After
    fun tearDown() = resetStart()

    /** The test's licence: Pro paid (the program's own licence answers unpaid). */
    private class PaidLicence : AppRegistry {
        override fun addListener(listener: AppRegistry.SettingsChangeListener?, startImmediately: Boolean) {}
        override fun getResult(): Outcome? = null
        override fun isActive() = true
        override fun isCancelled() = false
        override fun isFontSelected() = true
        override fun removeListener(listener: AppRegistry.SettingsChangeListener?) {}
    }

    private fun startPaid() = startLauncher().also {
        it.loadModules(listOf(module { single<AppRegistry> { PaidLicence() } }), allowOverride = true)
    }

    // J23: the battery level shows in the header once "show battery" is on
    @Test
    fun batteryLevelShowsInTheHeader() {
        val koin = startPaid()
        val app = RuntimeEnvironment.getApplication()
        app.sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 57)
            .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING))
        val glance = koin.get<AtAGlanceController>()
        koin.get<SharedPreferences>().edit().putBoolean("dralalio.launcher.key.SHOW_BATTERY", true).apply()
        ShadowLooper.idleMainLooper()
        assertEquals(BatteryReceiver.BatteryStatus("57%", true), glance.glanceInfo.battery)
    }
}
