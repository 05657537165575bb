package app.di

import android.app.WallpaperManager
import android.content.Intent
import dralalio.launcher.core.awaitMain
import dralalio.launcher.core.startLauncherAfterSetup
import dralalio.launcher.settings.SettingsActivity
import dralalio.launcher.core.resetStart
import dralalio.launcher.core.tap
import dralalio.launcher.core.texts
import dralalio.launcher.stubs.WallpaperServer
import dralalio.launcher.theming.wallpapers.WallpaperCollectionActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The looks part's wallpaper jobs (issue 11), started where the program starts them. */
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

    // J64: Look, Wallpapers offers the launcher's collection among the wallpaper apps; it downloads the manifest and
    // shows a tile for each wallpaper; a tapped tile opens its wallpaper, which the button sets on the home screen
    @Test
    @Config(qualifiers = "w400dp-h4000dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun wallpaperCollectionShowsTheManifestsWallpapers() {
        server.addWallpaper("Dunes", "walls/dunes.jpg", "thumbs/dunes.jpg")
        server.addWallpaper("Fjord", "walls/fjord.jpg", "thumbs/fjord.jpg")
        startLauncherAfterSetup()
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup()
        settings.get().apply { tap("Look"); tap("Wallpapers") }
        settings.pause().stop().destroy() // the dialogs' host shows one activity's dialogs at a time
        val setWallpaper = shadowOf(app).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        val offered = app.packageManager.queryIntentActivities(setWallpaper, 0).map { it.activityInfo.name }
        assertEquals(listOf(WallpaperCollectionActivity::class.java.name), offered)
        val collection = Robolectric.buildActivity(WallpaperCollectionActivity::class.java, setWallpaper).setup().get()
        awaitMain { "Fjord" in texts(collection.window.decorView) }
        assertEquals(listOf("Dunes", "Fjord", "Wallpapers"), texts(collection.window.decorView))
        collection.tap("Dunes")
        awaitMain { "/walls/dunes.jpg" in server.requests && collection.largeFab.isShown }
        collection.largeFab.performClick()
        collection.tap("Home screen")
        awaitMain { collection.isFinishing }
        assertEquals(400, shadowOf(WallpaperManager.getInstance(app)).getBitmap(WallpaperManager.FLAG_SYSTEM)?.width)
    }
}
