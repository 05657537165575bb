package app.di

import android.app.AlarmManager
import android.content.Context
import android.provider.Settings
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.CoroutineScope
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** What LauncherBootstrap's version migration and first start ask of Bus, IntentResolver and HomeClockSettings. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BootstrapSettingsTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val preferences = context.getSharedPreferences("bootstrap-test", Context.MODE_PRIVATE)

    @Test
    fun freeformModeFollowsTheSystemsDeveloperSettings() {
        val bus = Bus(context, preferences)
        assertFalse(bus.freeformHackDetected())
        Settings.Global.putInt(context.contentResolver, "force_resizable_activities", 1)
        assertTrue(bus.freeformHackDetected())

        bus.forcePromptFreeformCheck()
        assertTrue(preferences.getBoolean(Bus.KEY_PROMPT_FREEFORM_CHECK, false))
    }

    @Test
    fun theLensSettingIsStoredWithItsDefault() {
        val clock = HomeClockSettings(preferences)
        assertFalse(preferences.contains(HomeClockSettings.KEY_USE_LENS))
        assertFalse(clock.currentUseLensSpec())
        assertTrue(preferences.contains(HomeClockSettings.KEY_USE_LENS))
    }

    @Test
    fun theSecondsAlarmIsSetAndCancelled() {
        val clock = HomeClockSettings(preferences)
        assertFalse(clock.showSeconds)
        val alarms = shadowOf(context.getSystemService(AlarmManager::class.java))

        clock.setAlarms(context, true)
        val alarm = alarms.nextScheduledAlarm
        assertNotNull(alarm)
        assertEquals(1000L, alarm!!.interval)

        clock.setAlarms(context, false)
        assertNull(alarms.nextScheduledAlarm)
    }

    @Test
    fun theDefaultHomeStateIsCheckedOnce() {
        var checks = 0
        val cacheStore = object : CacheStore {
            override val isOutdated = false
            override fun addListener(promptSettingsListener: CacheStore.Listener) = Unit
            override val firstStartTime = 0L
            override fun setFirstStartTime(currentTimeMillis: Long) = Unit
            override val isBlacklisted = false
            override val promptSuppressed = false
            override fun setPromptSuppressed(suppressed: Boolean) = Unit
            override fun onPromptDismissed() = Unit
            override val lastSetAsDefaultDate = 0L
            override suspend fun refreshState(force: Boolean): Boolean {
                assertFalse(force)
                checks++
                return true
            }
        }
        runBlocking {
            IntentResolver(cacheStore, CoroutineScope(coroutineContext)).ensureDefaultLauncherInitialized()
        }
        assertEquals(1, checks)
    }
}
