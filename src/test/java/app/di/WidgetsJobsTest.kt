package app.di

import android.content.Intent
import android.os.Looper
import dralalio.launcher.core.resetStart
import dralalio.launcher.core.startLauncher
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** The widgets part's jobs, driven from where the running program starts them. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WidgetsJobsTest {

    @After
    fun tearDown() = resetStart()

    private fun waitFor(check: () -> Boolean): Boolean {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (check()) return true
            Thread.sleep(50)
        }
        return false
    }

    // J85: an app's legacy INSTALL_SHORTCUT broadcast puts its shortcut among the home screen's favourites
    @Suppress("DEPRECATION")
    @Test
    fun legacyInstallShortcutBroadcastAddsAFavourite() {
        val koin = startLauncher()
        koin.get<IconCache>()
        val target = Intent(Intent.ACTION_VIEW, android.net.Uri.parse("https://example.org/"))
        RuntimeEnvironment.getApplication().sendBroadcast(Intent("com.android.launcher.action.INSTALL_SHORTCUT")
            .putExtra(Intent.EXTRA_SHORTCUT_INTENT, target).putExtra(Intent.EXTRA_SHORTCUT_NAME, "Example page"))
        assertTrue(waitFor { koin.get<Navigator>().favorites().currentSnapshot().any { it.title == "Example page" } })
    }
}
