package dralalio.launcher.ui

import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.di.Navigator
import app.di.TextSection
import dralalio.launcher.core.homeRow
import dralalio.launcher.core.installApp
import dralalio.launcher.R
import dralalio.launcher.core.addFavouriteApp
import dralalio.launcher.core.awaitMain
import dralalio.launcher.core.resetStart
import dralalio.launcher.core.settle
import dralalio.launcher.core.startLauncher
import dralalio.launcher.core.startLauncherAfterSetup
import dralalio.launcher.core.touchScrollbar
import dralalio.launcher.core.tap
import dralalio.launcher.core.texts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** The home part's category menu and the jobs beside it, driven from the HOME activity (native graphics: icons). */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner::class)
class HomeCategoryJobsTest {

    @After
    fun tearDown() = resetStart()

    /** The HOME activity with an installed app as a favourite, its options sheet's category menu open. */
    private fun categoryMenu(): Pair<org.koin.core.Koin, HomeActivity> {
        val koin = startLauncher()
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        addFavouriteApp(koin, "org.example.tunes", "tunes")
        val list = home.findViewById<RecyclerView>(R.id.recycler_view).apply { measure(1080, 1920); layout(0, 0, 1080, 1920) }
        (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.header_text_view)?.text == "tunes" }.performLongClick(); settle()
        home.dialogBinding.root.findViewById<View>(R.id.edit_view).performClick(); settle()
        home.tap("Add to category"); settle()
        return koin to home
    }

    // J16: the category menu's "Create folder": the pop-up explanation's Create folder, a custom location (a free
    // user's choice), the folder is created and explained, and the app is in the new folder among the app list's folders
    @Test
    fun createFolderPutsTheAppInANewFolder() {
        val (koin, home) = categoryMenu()
        home.tap("Create folder"); home.tap("Create folder"); home.tap("Custom")
        home.tap("Great!")
        val navigator = koin.get<Navigator>()
        val folder = navigator.getPopularFeed().currentSnapshot().single()
        assertEquals(listOf("tunes"), navigator.getFeed(folder, false)!!.currentSnapshot().map { it.title })
    }

    // J18: an app's options, "Add to category", lists the categories (media apps, hidden apps, a new folder);
    // "Media apps" puts the app among the media apps (Navigator's feed 1)
    @Test
    fun addToCategoryPutsTheAppAmongTheMediaApps() {
        val (koin, home) = categoryMenu()
        assertTrue(texts(home.window.decorView).containsAll(listOf("Add to category", "Media apps", "Hidden apps", "Create folder")))
        home.tap("Media apps"); settle()
        assertEquals(listOf("tunes"), koin.get<Navigator>().mediaApps().currentSnapshot().map { it.title })
    }

    // J18: the installed apps' sections stand on home's scrollbar (the all-apps page's load hands them over); a finger
    // on an app's section shows the all-apps page at that app's row, where every row keeps its name once the finger
    // lifts, and sliding up to the star takes the list back home
    @Test
    fun scrollbarSectionShowsTheAppListAtThatApp() {
        startLauncherAfterSetup()
        listOf("chat", "maps", "notes").forEach { installApp("org.example.$it", it) }
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val scrollbar = home.appsRepository
        awaitMain { scrollbar.sections.size > 4 }
        assertEquals(listOf("#", "chat", "maps", "notes"), scrollbar.sections.mapNotNull { (it.item as? TextSection)?.text })
        home.touchScrollbar(MotionEvent.ACTION_DOWN, "chat")
        home.touchScrollbar(MotionEvent.ACTION_MOVE, "notes")
        home.touchScrollbar(MotionEvent.ACTION_UP, "notes")
        val list = home.findViewById<RecyclerView>(R.id.recycler_view)
        val names = (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.header_text_view)?.text?.toString() }
        assertTrue(names.containsAll(listOf("chat", "maps", "notes")) && names.none { it.isEmpty() })
        home.touchScrollbar(MotionEvent.ACTION_DOWN, "maps")
        assertTrue(home.homeRow("maps").isShown)
        home.touchScrollbar(MotionEvent.ACTION_MOVE, null)
        home.touchScrollbar(MotionEvent.ACTION_UP, null)
        assertEquals(null, runCatching { home.homeRow("maps") }.getOrNull())
    }
}
