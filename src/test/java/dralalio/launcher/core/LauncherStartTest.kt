package dralalio.launcher.core

import android.content.SharedPreferences
import app.di.LauncherBootstrap
import app.di.LauncherCore
import org.robolectric.RuntimeEnvironment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The program's start: the manifest's application, Koin with the app's modules, the bootstrap. */
@RunWith(RobolectricTestRunner::class)
class LauncherStartTest {

    @After
    fun tearDown() = resetStart()

    @Test
    fun theStartRunsKoinAndTheBootstrap() {
        val koin = startLauncher()
        val bootstrap = koin.get<LauncherBootstrap>()
        // The bootstrap resolved the core and its eager components and joined them in the core's data hub.
        assertTrue(koin.get<LauncherCore>().dataHub != null)
        // A second call (another activity, the notification listener) creates nothing twice.
        LauncherApplication.Starter.initialize(RuntimeEnvironment.getApplication())
        assertSame(bootstrap, koin.get<LauncherBootstrap>())
        assertEquals(901, koin.get<SharedPreferences>().getInt("dralalio.launcher.key.VERSION_NAME", 0))
    }
}
