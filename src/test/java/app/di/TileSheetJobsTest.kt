package app.di

import android.content.ComponentName
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.di.tilesheet.TintedDrawable
import dralalio.launcher.R
import dralalio.launcher.core.addFavouriteApp
import dralalio.launcher.core.awaitMain
import dralalio.launcher.core.homeRow
import dralalio.launcher.core.resetStart
import dralalio.launcher.core.settle
import dralalio.launcher.core.startLauncherAfterSetup
import dralalio.launcher.core.tap
import dralalio.launcher.core.texts
import dralalio.launcher.ui.HomeActivity
import dralalio.launcher.settings.SettingsActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** The core's tile sheet (TileSheetAdapter, HeaderClickListener) where the program shows it: an item's change-icon sheet. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TileSheetJobsTest {
    @After
    fun tearDown() = resetStart()

    // J60 sheet / J24-J25's HeaderClickListener: the change-icon sheet's "More icon packs" header row opens the installed packs
    @Test
    fun changeIconSheetsHeaderRowOpensTheInstalledPacks() {
        val home = changeIconSheet()
        home.tap("More icon packs")
        awaitMain { "Icon pack" in texts(home.window.decorView) }
        assertTrue("Icon pack" in texts(home.window.decorView))
    }

    // J60 sheet: no suggested icon while the icon assistant is off: the pen tile, whose tap opens the assistant's dialog
    @Test
    fun changeIconSheetsPenTileOpensTheIconAssistant() {
        val home = changeIconSheet()
        awaitMain { tiles(home.window.decorView).isNotEmpty() }
        tiles(home.window.decorView).single().performClick()
        awaitMain { "Icon assistant" in texts(home.window.decorView) }
        assertTrue("Icon assistant" in texts(home.window.decorView))
    }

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

    /** The home, its "maps" row's options, "Edit icon": the change-icon sheet with the pack picked earlier. */
    private fun changeIconSheet(): HomeActivity {
        val koin = startLauncherAfterSetup()
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        addFavouriteApp(koin, "org.example.maps", "maps")
        val pack = ComponentName("com.example.pack", "com.example.pack.Themes")
        val packages = shadowOf(RuntimeEnvironment.getApplication().packageManager)
        packages.installPackage(PackageInfo().apply {
            packageName = pack.packageName; applicationInfo = ApplicationInfo().apply { packageName = pack.packageName }
        })
        packages.setApplicationIcon(pack.packageName, ColorDrawable(Color.RED))
        packages.addActivityIfNotPresent(pack)
        packages.addIntentFilterForActivity(pack, IntentFilter("org.adw.launcher.THEMES"))
        koin.get<CoroutineScopeHolder>().setIconPack(IconPackDescriptor("com.example.pack", "Pack", 1))
        home.homeRow("maps").performLongClick(); settle()
        home.dialogBinding.root.findViewById<View>(R.id.edit_view).performClick(); settle()
        val icon = ArrayList<View>().also { home.window.decorView.findViewsWithText(it, "Edit icon", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION) }
        icon.first().performClick()
        awaitMain { "Use the app's own icon" in texts(home.window.decorView) }
        return home
    }

    /** The sheet's placeholder tiles shown (a header row's icon takes no taps of its own). */
    private fun tiles(view: View): List<View> = when {
        view is ImageView && view.drawable is TintedDrawable && view.hasOnClickListeners() && view.isShown -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { tiles(view.getChildAt(it)) }
        else -> emptyList()
    }
}
