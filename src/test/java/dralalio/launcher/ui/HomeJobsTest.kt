package dralalio.launcher.ui

import dralalio.launcher.core.installApp
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.IncrementalStatesInfo
import android.content.pm.LauncherActivityInfo
import android.content.pm.LauncherActivityInfoInternal
import android.content.pm.LauncherApps
import android.os.Looper
import android.os.Process
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.di.EntryWriter
import app.di.ItemKey
import app.di.LauncherModel
import app.di.Navigator
import dralalio.launcher.R
import dralalio.launcher.core.resetStart
import dralalio.launcher.core.startLauncher
import dralalio.launcher.savesystem.Database
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.Koin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowLauncherApps
import android.graphics.Rect
import android.os.Bundle
import android.os.UserHandle
import android.content.SharedPreferences
import app.di.MorningModeScheduler
import java.time.Duration
import java.time.LocalTime
import java.time.ZoneOffset
import java.util.SimpleTimeZone
import java.util.TimeZone
import kotlin.concurrent.thread

/**
 * The home part's jobs, driven from the HOME activity as the system starts it. Native graphics: the
 * app icons are measured on an ALPHA_8 bitmap, which Robolectric's legacy graphics can't read.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [StartingLauncherApps::class])
@RunWith(RobolectricTestRunner::class)
class HomeJobsTest {

    private val app = RuntimeEnvironment.getApplication()
    private lateinit var koin: Koin

    @After
    fun tearDown() = resetStart()

    private fun idle() = repeat(12) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)); Thread.sleep(50) }

    /** The HOME activity with two installed apps picked as favourites (the favourites feed the setup page fills). */
    private fun homeList(): RecyclerView {
        koin = startLauncher()
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        installApp("org.example.notes"); idle(); installApp("org.example.maps"); idle()  // one after the other: the rows keep that order
        val ids = mutableListOf<Int>()
        thread { koin.get<Database>().saveQueue.getAll().mapTo(ids) { it.id } }.join()
        koin.get<Navigator>().favorites().setItems(ids.mapNotNull { koin.get<LauncherModel>().findItem(ItemKey(it, 0)) }, false)
        idle()
        return activity.findViewById<RecyclerView>(R.id.recycler_view).apply { measure(1080, 1920); layout(0, 0, 1080, 1920) }
    }

    private fun RecyclerView.rows(id: Int): List<View> = (0 until childCount).map { getChildAt(it) }.filter { it.findViewById<TextView>(id) != null }
    private fun RecyclerView.texts(id: Int) = rows(id).map { it.findViewById<TextView>(id).text.toString() }

    // J13: the HOME intent opens the HOME activity, whose list shows the clock header, the expired build's outdated card (J10),
    // the first start's tips and the favourites
    @Test
    fun homeScreenShowsTheHomeList() {
        val home = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)
        assertEquals(HomeActivity::class.java.name, app.packageManager.resolveActivity(home, 0)!!.activityInfo.name)
        val list = homeList()
        assertTrue(list.texts(R.id.clock).single().isNotEmpty())
        assertEquals(listOf("This version of the launcher is outdated.", "See how you used your phone in 2026", "Set up your home screen in a few steps.", "notes", "maps"),
            list.texts(R.id.header_text_view))
    }

    // J14: tapping a favourite starts the app's main activity (LauncherApps.startMainActivity) and records the launch,
    // the most-used apps' source
    @Test
    fun tappingAFavouriteLaunchesIt() {
        val list = homeList()
        list.rows(R.id.header_text_view).first { it.findViewById<TextView>(R.id.header_text_view).text == "maps" }.performClick()
        idle()
        assertEquals(ComponentName("org.example.maps", "org.example.maps.Main"), shadowOf(app).nextStartedActivity.component)
        val launches = mutableListOf<ItemKey>()
        thread { koin.get<EntryWriter>().getInRange(0, Long.MAX_VALUE).mapTo(launches) { it.item } }.join()
        assertEquals(listOf(koin.get<Navigator>().favorites().items.last().key), launches)
    }

    // J15: in morning mode, tapping an app first shows the minutes the screen was on; "Open anyway" launches it
    // (the launch record's flag 128: opened past the guard)
    @Test
    fun usageGuardAsksBeforeLaunching() {
        val zone = TimeZone.getDefault()
        // 07:00 here: inside morning mode's window (05:00 to 10:00), so enabling it starts a session at once
        TimeZone.setDefault(SimpleTimeZone(((7 - LocalTime.now(ZoneOffset.UTC).hour + 24) % 24) * 3_600_000, "morning"))
        try {
            val list = homeList()
            koin.get<MorningModeScheduler>()
            koin.get<SharedPreferences>().edit().putBoolean("dralalio.launcher.key.ALLOW_MORNING_MODE", true)
                .putBoolean("dralalio.launcher.key.ENABLE_MORNING_MODE", true).commit()
            list.rows(R.id.header_text_view).first { it.findViewById<TextView>(R.id.header_text_view).text == "maps" }.performClick()
            idle()
            val shown = mutableListOf<TextView>()
            fun walk(v: View) { if (v is TextView && v.isShown) shown += v; if (v is ViewGroup) (0 until v.childCount).forEach { walk(v.getChildAt(it)) } }
            walk((list.context as HomeActivity).rootLayout)
            assertTrue(shown.any { it.text == "Morning mode is on. Your screen has been on for 0 minutes this morning." })
            shown.first { it.text == "Open anyway" }.performClick()
            idle()
            val launches = mutableListOf<Int>()
            thread { koin.get<EntryWriter>().getInRange(0, Long.MAX_VALUE).mapTo(launches) { it.flags and 128 } }.join()
            assertEquals(listOf(128), launches)
        } finally {
            TimeZone.setDefault(zone)
        }
    }
}

/** The system's side of LauncherApps.startMainActivity, which Robolectric's shadow lacks: it starts the app's main activity. */
@Implements(LauncherApps::class)
class StartingLauncherApps : ShadowLauncherApps() {
    @Implementation
    fun startMainActivity(component: ComponentName, user: UserHandle, sourceBounds: Rect?, opts: Bundle?) {
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setComponent(component)
        intent.sourceBounds = sourceBounds
        RuntimeEnvironment.getApplication().startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK), opts)
    }
}
