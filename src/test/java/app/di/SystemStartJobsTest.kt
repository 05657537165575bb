package app.di

import android.content.ComponentCallbacks2
import android.content.Context
import android.content.SharedPreferences
import dralalio.launcher.core.LauncherApplication
import dralalio.launcher.core.resetStart
import dralalio.launcher.core.startLauncher
import dralalio.launcher.core.awaitMain
import dralalio.launcher.stubs.RemoteConfigConsole
import dralalio.launcher.savesystem.Database
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.os.Looper
import android.os.StrictMode
import androidx.startup.InitializationProvider
import org.junit.Assert.assertThrows
import org.robolectric.Robolectric
import timber.log.Timber
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.robolectric.util.ReflectionHelpers

/** The system part's jobs that the program's start runs. */
@RunWith(RobolectricTestRunner::class)
class SystemStartJobsTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private fun prefs() = app.getSharedPreferences(app.packageName + "_preferences", Context.MODE_PRIVATE)

    @After
    fun tearDown() {
        resetStart()
        Timber.uprootAll()
        StrictMode.setThreadPolicy(StrictMode.ThreadPolicy.LAX)
        StrictMode.setVmPolicy(StrictMode.VmPolicy.LAX)
        LauncherApplication.stopped = false
    }

    // J02: on a debuggable build the manifest's startup provider runs DebuggingInitializer: Timber logs, the app is marked.
    @Test
    fun aDebuggableBuildPlantsTimbersDebugTree() {
        startLauncher()
        app.applicationInfo.flags = app.applicationInfo.flags or ApplicationInfo.FLAG_DEBUGGABLE
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        assertTrue(Timber.forest().any { it is Timber.DebugTree })
        assertTrue(LauncherApplication.stopped)
    }

    // J09: a start after the first fetches the flags published for the app (Remote Config) into its RemoteConfig.
    @Test
    fun aLaterStartFetchesTheRemoteFlags() {
        // a new process: no fetch yet (an earlier test's later start in this JVM fetched the template before the flag)
        ReflectionHelpers.setStaticField(FirebaseRemoteConfig::class.java, "instance", null)
        RemoteConfigConsole.publish("j09_flag", "on")
        prefs().edit().putInt("dralalio.launcher.key.BOOT_STATE", 1).commit()
        val flags = startLauncher().get<SettingsReader>()
        awaitMain { flags.getString("j09_flag") != null }
        assertEquals("on", flags.getString("j09_flag"))
    }

    // J03: a start after an upgrade from version 150, with that version's database file, migrates the preferences (a
    // dropped key is gone) and then runs the version steps (the database's among them) up to version 901.
    @Test
    fun anUpgradeMigratesThePreferences() {
        writeVersion43Database(app)
        prefs().edit().putInt("dralalio.launcher.key.VERSION_NAME", 150).putBoolean("dralalio.launcher.key.LIMIT_MOST_USED_APPS", true).commit()
        startLauncher()
        awaitMain { prefs().getInt("dralalio.launcher.key.VERSION_NAME", 0) == 901 }
        assertFalse(prefs().contains("dralalio.launcher.key.LIMIT_MOST_USED_APPS"))
        assertEquals(901, prefs().getInt("dralalio.launcher.key.VERSION_NAME", 0))
    }

    // J04: a start 30 days after the last cleanup deletes survey answers older than a year.
    @Test
    fun theMonthlyCleanupDeletesOldSurveyAnswers() {
        val koin = startLauncher()
        val db = koin.get<Database>().openHelper.writableDatabase
        val old = System.currentTimeMillis() - 400L * 86_400_000L
        runBlocking(Dispatchers.IO) { db.execSQL("INSERT INTO Survey VALUES (1, 'q', 2, ?, 0, 0)", arrayOf<Any>(old)) }
        repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        runBlocking(Dispatchers.IO) { db.query("SELECT COUNT(*) FROM Survey").use { it.moveToFirst(); assertEquals(0, it.getInt(0)) } }
        assertTrue(prefs().getLong("dralalio.launcher.key.LAST_AUTO_CLEANUP_DB_TIME", 0) > 0)
    }

    // J05: the system's memory trim reaches MemoryManager, which drops the icon cache.
    @Test
    fun aMemoryTrimDropsTheIconCache() {
        val icons = startLauncher().get<CacheStore4>()
        val cache = icons.iconCache
        (app as LauncherApplication).onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_MODERATE)
        assertNotSame(cache, icons.iconCache)
    }

    // J12: the manifest's LauncherService starts and refuses to be bound.
    @Test
    fun launcherServiceRefusesABind() {
        val service = Robolectric.buildService(LauncherService::class.java).create().get()
        assertThrows(UnsupportedOperationException::class.java) { service.onBind(Intent(app, LauncherService::class.java)) }
    }
}
