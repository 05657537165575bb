package dralalio.launcher.core

import android.content.SharedPreferences
import org.robolectric.RuntimeEnvironment
import app.di.LauncherBootstrap
import org.junit.After
import org.junit.Before
import androidx.startup.AppInitializer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/** The program's start: the manifest's application, Koin with the app's modules, the bootstrap. */
@RunWith(RobolectricTestRunner::class)
class LauncherStartTest {

    @After
    fun tearDown() {
        LauncherApplication.initialized = false
    }

    @Before
    fun setUp() {
        // androidx.startup's AppInitializer is a static of the test JVM: an earlier test's application (its
        // InitializationProvider ran KoinInitializer) ended and stopped Koin (onTerminate), but the static still
        // holds KoinInitializer as done, so this start would find no Koin; a process would end with both.
        if (GlobalContext.getOrNull() == null) {
            AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        }
    }

    @Test
    fun theStartRunsKoinAndTheBootstrap() {
        val application = RuntimeEnvironment.getApplication() as LauncherApplication
        LauncherApplication.Starter.initialize(application)
        val koin = GlobalContext.get()
        assertTrue(koin.getOrNull<LauncherBootstrap>() != null)
        assertEquals(901, koin.get<SharedPreferences>().getInt("dralalio.launcher.key.VERSION_NAME", 0))
    }
}
