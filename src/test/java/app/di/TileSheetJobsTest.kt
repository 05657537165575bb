package app.di

import android.view.View
import android.widget.TextView
import dralalio.launcher.R
import dralalio.launcher.core.addFavouriteApp
import dralalio.launcher.core.awaitMain
import dralalio.launcher.core.resetStart
import dralalio.launcher.core.startLauncherAfterSetup
import dralalio.launcher.core.tap
import dralalio.launcher.ui.HomeActivity
import dralalio.launcher.settings.SettingsActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** The core's sheet content binder (SheetContentBinder) where the program shows it: the dots icon pack dialog (the change-icon sheet's tile rows are LooksJobsTest's). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TileSheetJobsTest {
    @After
    fun tearDown() = resetStart()

    // Dots sheet (SheetContentBinder): Look, Icon pack, "Dots icon pack": its dialog cycles the home's apps (as the dots
    // pack draws them) with their names; the colour and shape choices are hidden
    @Test
    fun dotsIconPackDialogShowsTheHomesApps() {
        val koin = startLauncherAfterSetup()
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        addFavouriteApp(koin, "org.example.maps", "maps")
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup()
        settings.get().tap("Look")
        settings.get().tap("Icon pack")
        settings.pause().stop().destroy()
        home.tap("Dots icon pack")
        awaitMain { home.findViewById<View>(R.id.dots_color_button_group) != null }
        val content = home.findViewById<View>(R.id.dots_color_button_group).parent as View
        awaitMain { content.findViewById<TextView>(R.id.header_text_view).text.toString() == "maps" }
        assertEquals("maps", content.findViewById<TextView>(R.id.header_text_view).text.toString())
        assertEquals(View.GONE, content.findViewById<View>(R.id.dots_color_button_group).visibility)
    }
}
