package dralalio.launcher.ui

import dralalio.launcher.core.addFavouriteApp
import dralalio.launcher.core.homeRow
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.IncrementalStatesInfo
import android.content.pm.LauncherActivityInfo
import android.content.pm.LauncherActivityInfoInternal
import android.content.pm.LauncherApps
import android.content.SharedPreferences
import android.os.Looper
import android.os.Process
import android.os.SystemClock
import android.view.MotionEvent
import app.di.PageType
import app.di.FeedGroup
import app.di.WallpaperLoader
import dralalio.launcher.core.buy
import dralalio.launcher.core.installPlayStore
import android.provider.Settings
import dralalio.launcher.notification.NotificationListener
import java.time.Duration
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.di.Navigator
import dralalio.launcher.R
import dralalio.launcher.core.resetStart
import dralalio.launcher.core.settle
import dralalio.launcher.core.startLauncher
import dralalio.launcher.core.texts
import dralalio.launcher.core.tap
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
import kotlin.concurrent.thread

/** The home part's item options, pop-ups and home gestures, driven from the HOME activity (native graphics: icons). */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner::class)
class HomeOptionsJobsTest {

    private val app = RuntimeEnvironment.getApplication()
    private lateinit var koin: Koin
    private lateinit var home: HomeActivity

    @After
    fun tearDown() = resetStart()

    /** The HOME activity with an installed app picked as a favourite. */
    private fun homeList(): RecyclerView {
        koin = startLauncher()
        home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        addFavouriteApp(koin, "org.example.maps", "maps")
        return home.findViewById<RecyclerView>(R.id.recycler_view).apply { measure(1080, 1920); layout(0, 0, 1080, 1920) }
    }

    private fun RecyclerView.row(text: String) = (0 until childCount).map { getChildAt(it) }
        .first { it.findViewById<TextView>(R.id.header_text_view)?.text == text }

    // J30: a long press on a favourite opens the app's pop-up (its name over its widgets, notifications and shortcuts)
    @Test
    fun longPressOnAFavouriteOpensItsPopUp() {
        homeList().row("maps").performLongClick()
        settle()
        assertEquals("maps", home.dialogBinding.root.findViewById<TextView>(R.id.header_text_view).takeIf { it.isShown }?.text)
    }

    // J19: the pop-up's edit button opens the app's options sheet; its App info opens the system's details of the app
    @Test
    fun popUpEditOpensTheAppsOptionsAndAppInfoOpensItsDetails() {
        homeList().row("maps").performLongClick()
        settle()
        home.dialogBinding.root.findViewById<android.view.View>(R.id.edit_view).performClick()
        settle()
        assertTrue(texts(home.window.decorView).containsAll(listOf("App info", "Uninstall", "Edit favorites", "Add to category", "Settings")))
        home.tap("App info")
        val started = shadowOf(app).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS to "package:org.example.maps", started.action to started.dataString)
    }

    // J20: a tap on the options sheet's title opens the rename sheet prefilled with the app's label; its OK runs
    // TextInputAction and ShowDialogJob: a new name shows in the home row and is stored in the app's row
    @Test
    @org.robolectric.annotation.Config(shadows = [ResolvingLauncherApps::class])
    fun renamingAnAppShowsAndStoresItsNewName() {
        homeList().row("maps").performLongClick(); settle()
        home.dialogBinding.root.findViewById<android.view.View>(R.id.edit_view).performClick(); settle()
        val title = arrayListOf<android.view.View>()
        home.window.decorView.findViewsWithText(title, "Rename maps", android.view.View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)
        title.single().performClick(); settle()
        val field = home.window.decorView.findViewById<android.widget.EditText>(R.id.edit_text)
        assertEquals("maps", field.text.toString())
        field.setText("Atlas")
        home.tap("OK")
        dralalio.launcher.core.awaitMain { runCatching { home.homeRow("Atlas") }.isSuccess }
        var stored: String? = null
        thread { stored = koin.get<Database>().saveQueue.getAll().single().label }.join()
        assertEquals("Atlas", stored)
    }

    // J21: the options' "Hide from app list" (under More) takes the app out of the sorted app list (the blacklist's hidden
    // apps); the hidden app's options then offer "Show in app list", described as taking it back into the app list
    @Test
    fun hidingAnAppFromItsOptionsTakesItOutOfTheAppList() {
        val tall = { home.window.decorView.apply { measure(1080 or (1 shl 30), 4000 or (1 shl 30)); layout(0, 0, 1080, 4000) } }
        val options = {
            homeList().row("maps").performLongClick(); settle()
            home.dialogBinding.root.findViewById<android.view.View>(R.id.edit_view).performClick(); settle()
            tall(); home.tap("More"); tall()
        }
        options()
        home.tap("Hide from app list")
        val apps = koin.get<Navigator>().blacklist()
        assertEquals(listOf("maps"), apps.getHiddenItems().map { it.title })
        assertTrue(apps.getSortedApps().none { it.title == "maps" })
        options()
        val shown = texts(home.window.decorView)
        assertEquals("The app is shown in the app list again.", shown[shown.indexOf("Show in app list") + 1])
    }

    // J30 (Pro): a pop-up's widgets are Pro; for a user who bought Pro on Google Play past the build's expiry (J69) a widget
    // picked for an app's pop-up is not bound: the Pro feature sheet shows instead
    @Test
    fun popUpWidgetIsOfferedAsProPastTheExpiry() {
        installPlayStore().buy("12.iap.pro.lifetime")
        homeList()
        val info = android.appwidget.AppWidgetProviderInfo().apply {
            provider = ComponentName("org.example.maps", "org.example.maps.MapWidget")
            providerInfo = android.content.pm.ActivityInfo().apply {
                packageName = provider.packageName; name = provider.className; nonLocalizedLabel = "Map view"
                applicationInfo = android.content.pm.ApplicationInfo().apply { packageName = provider.packageName }
            }
            minWidth = 200; minHeight = 100; minResizeHeight = 50
        }
        shadowOf(android.appwidget.AppWidgetManager.getInstance(app)).addInstalledProvidersForProfile(Process.myUserHandle(), info)
        val maps = koin.get<Navigator>().favorites().items.first()
        dralalio.launcher.core.awaitMain { koin.get<app.di.Clock3>().getEntitlements().pro }
        var popUpWidgets: FeedGroup? = null
        thread { popUpWidgets = koin.get<Navigator>().getGroup(maps) }.join()
        koin.get<WallpaperLoader>().applyToOwner(popUpWidgets!!, false)
        settle()
        home.tap("maps")
        home.tap("Map view")
        assertEquals(null, shadowOf(home).peekNextStartedActivityForResult())
        assertTrue(texts(home.window.decorView).toString(), "You found a Pro feature" in texts(home.window.decorView))
    }

    // J22: with no action set, a tap on the launcher button asks to choose one; a long press (an action that needs Pro)
    // offers an unpaid user the upgrade
    @Test
    fun launcherButtonAsksForItsActionAndOffersProOnALongPress() {
        homeList()
        home.fab.performClick(); settle()
        assertTrue("Choose what the launcher button does in the settings." in texts(home.window.decorView))
        home.fab.performLongClick(); settle()
        assertTrue("Launching an app with a long press on the launcher button is a Pro feature." in texts(home.window.decorView))
    }

    // J90: notification access granted but no listener comes: after the launcher's rebind tries (20 s) the home card's
    // "How to fix it" explains, and its battery button opens the battery optimisation settings
    @Test
    fun brokenNotificationsCardOpensTheBatterySettings() {
        koin = startLauncher()
        Settings.Secure.putString(app.contentResolver, "enabled_notification_listeners", ComponentName(app, NotificationListener::class.java).flattenToString())
        koin.get<SharedPreferences>().edit().putBoolean("dralalio.launcher.key.NOTIFICATION_DOTS", true).commit()
        home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(21))
        home.tap("How to fix it")
        home.tap("Battery settings")
        assertEquals(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS, shadowOf(app).nextStartedActivity.action)
    }

    // J33: a swipe down past the top of the search page runs the gesture's launcher action: back to the home list
    // (ShadeGestureHandler; on home it opens the system's notification shade)
    @Test
    fun swipeDownOnTheSearchPageGoesHome() {
        startLauncher()
        home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        home.presenter.applyUpdates(); settle()
        val list = home.findViewById<RecyclerView>(R.id.recycler_view)
        val start = SystemClock.uptimeMillis()
        fun touch(action: Int, step: Int) = list.dispatchTouchEvent(MotionEvent.obtain(start, start + step * 10L, action, 100f, 100f + step * 40f, 0))
        touch(MotionEvent.ACTION_DOWN, 0)
        (1..10).forEach { touch(MotionEvent.ACTION_MOVE, it) }
        touch(MotionEvent.ACTION_UP, 11)
        settle()
        assertEquals(PageType.HOME, home.presenter.getItemsData())
    }
}

/** The system's side of LauncherApps.resolveActivity, which Robolectric's shadow lacks: the added activity of the component. */
@org.robolectric.annotation.Implements(LauncherApps::class)
class ResolvingLauncherApps : org.robolectric.shadows.ShadowLauncherApps() {
    @org.robolectric.annotation.Implementation
    fun resolveActivity(intent: Intent, user: android.os.UserHandle): LauncherActivityInfo? =
        getActivityList(intent.component!!.packageName, user).firstOrNull { it.componentName == intent.component }
}
