package dralalio.launcher.core

import android.content.SharedPreferences
import app.di.LauncherBootstrap
import org.junit.After
import org.junit.Assert.assertEquals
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
        assertTrue(koin.getOrNull<LauncherBootstrap>() != null)
        assertEquals(901, koin.get<SharedPreferences>().getInt("dralalio.launcher.key.VERSION_NAME", 0))
    }
}
