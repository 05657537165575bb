package app.di

import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.LauncherApps
import android.content.pm.ShortcutInfo
import android.view.KeyEvent
import dralalio.launcher.core.awaitMain
import dralalio.launcher.core.find
import dralalio.launcher.core.installApp
import dralalio.launcher.core.resetStart
import dralalio.launcher.core.settle
import dralalio.launcher.core.startLauncher
import dralalio.launcher.core.tap
import dralalio.launcher.ui.HomeActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The home part's shortcut picker (J16) and the Back key on its pages, from where the program starts them. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HomeShortcutJobsTest {
    @After
    fun tearDown() = resetStart()

    // J16: the favourites page's "Add shortcut" (LaunchScopeAction) opens the shortcut picker over the list once the
    // launcher is the default home; ShortcutPreviewLoader lists the app whose shortcut the launcher stored, and the
    // app's row opens its shortcuts
    @Test
    fun addShortcutOpensTheShortcutPicker() {
        installApp("org.example.maps", "Maps")
        val app = RuntimeEnvironment.getApplication()
        val maps = object : ContextWrapper(app) { override fun getPackageName() = "org.example.maps" }
        val route = ShortcutInfo.Builder(maps, "route").setShortLabel("Route home").setIntent(Intent(Intent.ACTION_VIEW)).build()
        route.addFlags(ShortcutInfo.FLAG_DYNAMIC) // as the system marks a published one
        shadowOf(app.getSystemService(LauncherApps::class.java)).apply { setHasShortcutHostPermission(true) }.addDynamicShortcut(route)
        startLauncher()
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        home.tap("Continue")
        home.tap("Add shortcut")
        assertTrue(find(home.window.decorView, "Pick an app to see its shortcuts, then tap a shortcut to add it.") != null)
        awaitMain { find(home.window.decorView, "Maps") != null }
        home.tap("Maps")
        awaitMain { find(home.window.decorView, "Route home") != null }
        assertTrue(find(home.window.decorView, "Route home") != null)
        // Back goes back one page: to the favourites page, then to the home list; the HOME activity stays
        back(home)
        assertTrue(find(home.window.decorView, "Select favorites") != null && find(home.window.decorView, "Route home") == null)
        back(home)
        assertTrue(home.presenter.state is HomeScreen && !home.isFinishing)
    }

    /** The Back key, pressed and let go. */
    private fun back(home: HomeActivity) {
        home.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        home.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        settle()
    }
}
