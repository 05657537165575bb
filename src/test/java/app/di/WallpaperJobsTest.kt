package app.di

import android.content.Intent
import dralalio.launcher.core.awaitMain
import dralalio.launcher.core.startLauncherAfterSetup
import dralalio.launcher.settings.SettingsActivity
import dralalio.launcher.core.resetStart
import dralalio.launcher.core.tap
import dralalio.launcher.stubs.WallpaperServer
import dralalio.launcher.theming.wallpapers.WallpaperCollectionActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The looks part's wallpaper jobs, started where the program starts them. */
@RunWith(RobolectricTestRunner::class)
class WallpaperJobsTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val server = WallpaperServer().also { System.setProperty(ServerOverrideInterceptor.PROPERTY, it.origin()) }

    @After
    fun tearDown() {
        System.clearProperty(ServerOverrideInterceptor.PROPERTY)
        server.stop()
        resetStart()
    }

    // J64: Look, Wallpapers offers the launcher's collection among the wallpaper apps; past the build's expiry (J10) the
    // collection fetches no manifest (the wallpaper server is asked nothing) and closes
    @Test
    fun wallpaperCollectionOfTheExpiredBuildClosesUnfetched() {
        startLauncherAfterSetup()
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup()
        settings.get().apply { tap("Look"); tap("Wallpapers") }
        settings.pause().stop().destroy() // the dialogs' host shows one activity's dialogs at a time
        val setWallpaper = shadowOf(app).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        val offered = app.packageManager.queryIntentActivities(setWallpaper, 0).map { it.activityInfo.name }
        assertEquals(listOf(WallpaperCollectionActivity::class.java.name), offered)
        val collection = Robolectric.buildActivity(WallpaperCollectionActivity::class.java, setWallpaper).setup().get()
        awaitMain { collection.isFinishing }
        assertTrue(collection.isFinishing)
        assertEquals(emptyList<String>(), server.requests)
    }
}
