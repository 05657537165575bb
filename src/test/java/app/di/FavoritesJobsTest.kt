package app.di

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.IncrementalStatesInfo
import android.content.pm.LauncherActivityInfo
import android.content.pm.LauncherActivityInfoInternal
import android.content.pm.LauncherApps
import android.content.pm.PackageInfo
import android.os.Looper
import android.os.Process
import android.os.SystemClock
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import java.time.Duration
import android.view.View
import android.view.ViewGroup
import app.ItemInfo
import com.google.android.material.floatingactionbutton.FloatingActionButton
import dralalio.launcher.core.find
import dralalio.launcher.core.homeRow
import dralalio.launcher.core.resetStart
import dralalio.launcher.core.settle
import dralalio.launcher.core.startLauncher
import dralalio.launcher.core.awaitMain
import dralalio.launcher.savesystem.Database
import kotlin.concurrent.thread
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import dralalio.launcher.core.startLauncherAfterSetup
import dralalio.launcher.R
import dralalio.launcher.core.tap
import dralalio.launcher.ui.HomeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

/** The home part's favourites jobs (J16, J17) and the first start that fills them (J87), from where the program starts them. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FavoritesJobsTest {
    @After
    fun tearDown() = resetStart()

    // J87, J16: a first start shows the first-start dialog; Continue hands on to the favourites setup page, and the
    // apps picked there are the favourites on the home list
    @Test
    fun firstStartLeadsThroughTheFavouritesSetup() {
        installApp("org.example.notes", "Notes"); installApp("org.example.maps", "Maps")
        val koin = startLauncher()
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        home.tap("Continue")
        home.tap("Maps")
        all(home.window.decorView).filterIsInstance<FloatingActionButton>().single { it.isShown }.performClick()
        settle()
        assertEquals(listOf("Maps"), koin.get<Navigator>().favorites().items.map { (it as ItemInfo).title })
        assertEquals(1, koin.get<SharedPreferences>().getInt("dralalio.launcher.key.BOOT_STATE", 0))
        assertTrue(find(home.window.decorView, "Maps") != null && find(home.window.decorView, "Select favorites") == null)
    }

    // J16: a long press on the clock header opens the at-a-glance sheet; its "Edit favorites" opens the favourites page,
    // with the favourites the user has picked already, where a picked app is dragged above another (a long press, the
    // home list's ItemTouchHelper with DragHelper); the done button stores the apps picked, in that order, as the
    // favourites on the home list
    @Test
    fun clockHeaderLongPressEditsTheFavourites() {
        installApp("org.example.notes", "Notes"); installApp("org.example.maps", "Maps"); installApp("org.example.mail", "Mail")
        val koin = startLauncherAfterSetup()
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        settle()
        koin.get<Navigator>().favorites().setItems(listOf(koin.get<ModelApi>().getSortedItems().single { it.title == "Mail" }), false)
        settle()
        var clock: View = home.findViewById(R.id.clock)
        while (!clock.isLongClickable) clock = clock.parent as View
        clock.performLongClick()
        settle()
        home.tap("Edit favorites")
        home.tap("Notes")
        home.tap("Maps")
        val list = home.findViewById<RecyclerView>(R.id.recycler_view)
        fun layOut() = list.run { measure(1080 or (1 shl 30), 1920 or (1 shl 30)); layout(0, 0, 1080, 1920) }
        layOut()
        // the picked rows come first: Maps, under Notes, is dragged above it
        val (notes, maps) = listOf("Notes", "Maps").map { label -> (0 until list.childCount).map { list.getChildAt(it) }.first { find(it, label) != null } }
        val start = SystemClock.uptimeMillis()
        var y = (maps.top + maps.bottom) / 2f
        fun touch(action: Int) = list.dispatchTouchEvent(MotionEvent.obtain(start, SystemClock.uptimeMillis(), action, 500f, y, 0))
        touch(MotionEvent.ACTION_DOWN)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        repeat(10) { y -= (maps.top - notes.top) / 10f + 1; touch(MotionEvent.ACTION_MOVE); layOut(); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)) }
        touch(MotionEvent.ACTION_UP)
        settle()
        all(home.window.decorView).filterIsInstance<FloatingActionButton>().single { it.isShown }.performClick()
        settle()
        assertEquals(listOf("Mail", "Maps", "Notes"), koin.get<Navigator>().favorites().items.map { (it as ItemInfo).title })
        assertTrue(find(home.window.decorView, "Notes") != null && find(home.window.decorView, "Select favorites") == null)
    }

    // J17: the user leaves the launcher: the apps' launches of the last month are scored (MostUsedAppsTask) and the most
    // used app that is not a favourite shows on the home list, under the "recently used" card, when the user comes back;
    // its row's pop-up opens its options from the suggestions, whose "Don't suggest" stores it among the removed
    // suggestions (feed 7): the next scoring leaves it out
    @Test
    fun mostUsedAppShowsOnTheHomeListUntilTheUserRemovesIt() {
        installApp("org.example.notes", "Notes"); installApp("org.example.maps", "Maps")
        val koin = startLauncherAfterSetup()
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup()
        val notes = launched(koin, "Notes", 0L, 86_400_000L, 2 * 86_400_000L)
        leaveAndComeBack(koin, home) { koin.get<Navigator>().suggestions().items.isNotEmpty() }
        assertTrue(find(home.get().window.decorView, "Your recently used apps show here.") != null)
        home.get().homeRow("Notes").performLongClick(); settle()
        home.get().dialogBinding.root.findViewById<View>(R.id.edit_view).performClick(); settle()
        home.get().tap("Don't suggest")
        var stored: List<ItemKey> = emptyList()
        thread { stored = koin.get<Database>().saveLog.getItemsByKey(7, 0).map { (it as FeedItem).infoId } }.join()
        assertEquals(listOf(notes.key), stored)
        // two hours on (the scoring runs at most once in two hours), the user leaves and comes back again
        koin.get<UsageAnalyticsController>().lastUploadTime -= 2 * 3_600_000L
        leaveAndComeBack(koin, home) { koin.get<Navigator>().suggestions().items.isEmpty() }
        assertTrue(find(home.get().window.decorView, "Notes") == null)
    }

    // J17's scoring rules: launches less than ten minutes apart count once, an app needs three counted launches, and a
    // favourite is never suggested
    @Test
    fun mostUsedScoringCountsSpacedLaunchesAndLeavesFavouritesOut() {
        installApp("org.example.notes", "Notes"); installApp("org.example.maps", "Maps"); installApp("org.example.mail", "Mail")
        val koin = startLauncherAfterSetup()
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup()
        launched(koin, "Notes", 0L, 60_000L, 120_000L)
        launched(koin, "Maps", 0L, 86_400_000L, 2 * 86_400_000L)
        val mail = launched(koin, "Mail", 0L, 86_400_000L, 2 * 86_400_000L)
        koin.get<Navigator>().favorites().setItems(listOf(mail), false)
        leaveAndComeBack(koin, home) { koin.get<Navigator>().suggestions().items.isNotEmpty() }
        assertEquals(listOf("Maps"), koin.get<Navigator>().suggestions().items.map { (it as ItemInfo).title })
    }

    /** The app labelled [label], launched a day ago less each of [agesMillis] (the launch records J14's taps store). */
    private fun launched(koin: org.koin.core.Koin, label: String, vararg agesMillis: Long): ItemInfo {
        val app = koin.get<ModelApi>().getSortedItems().single { it.title == label }
        thread { agesMillis.forEach { koin.get<Database>().saveMetadata.insert(ActivityRecord(System.currentTimeMillis() - 86_400_000L - it, 0, 0, app.key, 0)) } }.join()
        return app
    }

    /**
     * The launcher's process goes to the background and comes back: ProcessLifecycleOwner's events reach the program's
     * hub (under Robolectric that static owner follows no activity and keeps earlier tests' observers, so they are
     * handed on here); [done] says when the scoring has run.
     */
    private fun leaveAndComeBack(koin: org.koin.core.Koin, home: ActivityController<HomeActivity>, done: () -> Boolean) {
        val process = koin.get<AppLifecycle>().lifecycle
        process.onStateChanged(ProcessLifecycleOwner.get(), Lifecycle.Event.ON_START)
        home.pause().stop()
        process.onStateChanged(ProcessLifecycleOwner.get(), Lifecycle.Event.ON_STOP)
        awaitMain(done)
        home.start().resume()
        settle()
    }

    // an app the launcher lists (LauncherApps' activities)
    private fun installApp(packageName: String, label: String) {
        val app = RuntimeEnvironment.getApplication()
        val info = ActivityInfo().apply {
            this.packageName = packageName; name = "$packageName.Main"; nonLocalizedLabel = label
            applicationInfo = ApplicationInfo().apply { this.packageName = packageName; nonLocalizedLabel = label; flags = ApplicationInfo.FLAG_INSTALLED; enabled = true }
        }
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { this.packageName = packageName; applicationInfo = info.applicationInfo; activities = arrayOf(info) })
        val launcherInfo = ReflectionHelpers.callConstructor(LauncherActivityInfo::class.java,
            ClassParameter.from(Context::class.java, app), ClassParameter.from(LauncherActivityInfoInternal::class.java,
                LauncherActivityInfoInternal(info, IncrementalStatesInfo(false, 1f, 0L), Process.myUserHandle())))
        shadowOf(app.getSystemService(LauncherApps::class.java)).addActivity(Process.myUserHandle(), launcherInfo)
    }

    private fun all(view: View): List<View> = listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())
}
