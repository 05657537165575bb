package app.di

import dralalio.launcher.core.find
import dralalio.launcher.core.installApp
import dralalio.launcher.core.resetStart
import dralalio.launcher.core.startLauncher
import dralalio.launcher.core.tap
import dralalio.launcher.ui.HomeActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The home part's shortcut picker (J16), from where the program starts it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HomeShortcutJobsTest {
    @After
    fun tearDown() = resetStart()

    // J16: the favourites page's "Add shortcut" (LaunchScopeAction) opens the shortcut picker over the list once the
    // launcher is the default home
    @Test
    fun addShortcutOpensTheShortcutPicker() {
        installApp("org.example.maps", "Maps")
        startLauncher()
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        home.tap("Continue")
        home.tap("Add shortcut")
        assertTrue(find(home.window.decorView, "Pick an app to see its shortcuts, then tap a shortcut to add it.") != null)
    }
}
