package app.di

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import dralalio.launcher.ui.HomeActivity
import org.robolectric.Robolectric
import android.os.Looper
import dralalio.launcher.core.resetStart
import dralalio.launcher.core.startLauncher
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import android.content.pm.LauncherApps
import android.content.pm.ShortcutInfo
import dralalio.launcher.core.awaitMain
import dralalio.launcher.core.find
import dralalio.launcher.core.tap
import dralalio.launcher.shortcut.AddItemActivity
import org.robolectric.annotation.Config
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** The widgets part's jobs, driven from where the running program starts them. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WidgetsJobsTest {

    @After
    fun tearDown() = resetStart()

    private fun waitFor(check: () -> Boolean): Boolean {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (check()) return true
            Thread.sleep(50)
        }
        return false
    }

    private fun clickText(view: View, text: String): Boolean {
        if (view is TextView && view.text.toString() == text) {
            var target: View? = view
            while (target != null && !target.isClickable) target = target.parent as? View
            return (target ?: view).performClick()
        }
        return view is ViewGroup && (0 until view.childCount).any { clickText(view.getChildAt(it), text) }
    }

    // J28: the user picks a widget in the home widgets' picker page (FavoritesWidgetPreview: the widget providers
    // grouped by app; a tap on the app lists its widgets): it is bound under the HOME activity's widget host and
    // placed among the home widgets
    @Test @Config(qualifiers = "xxhdpi")
    fun aPickedWidgetJoinsTheHomeWidgets() {
        val koin = placeAWidget().first
        // J28: WidgetItemBuilder stores the provider's label and its default height (dp in the row, px on screen)
        val widget = koin.get<Navigator>().groupedFeed.items.filterIsInstance<LauncherWidgetView>().single()
        assertEquals("Big clock", widget.title)
        val app = RuntimeEnvironment.getApplication()
        assertEquals(LauncherWidgetView.calculateMinHeight(AppWidgetManager.getInstance(app).installedProviders[0], app), widget.minHeightPx)
    }

    private fun placeAWidget(koin: org.koin.core.Koin = startLauncher(), fitProvider: AppWidgetProviderInfo.() -> Unit = {}): Pair<org.koin.core.Koin, HomeActivity> {
        val app = RuntimeEnvironment.getApplication()
        val info = AppWidgetProviderInfo().apply {
            provider = ComponentName("org.example.clock", "org.example.clock.ClockWidget")
            providerInfo = ActivityInfo().apply {
                packageName = provider.packageName; name = provider.className; nonLocalizedLabel = "Big clock"
                applicationInfo = ApplicationInfo().apply { packageName = provider.packageName }
            }
            minWidth = 200; minHeight = 100; minResizeHeight = 50
        }.apply(fitProvider)
        val widgets = shadowOf(AppWidgetManager.getInstance(app))
        widgets.addInstalledProvidersForProfile(android.os.Process.myUserHandle(), info)
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        dralalio.launcher.core.installApp(info.provider.packageName, "Clock app")
        dralalio.launcher.core.settle()
        val homeWidgets = koin.get<Navigator>().groupedFeed
        koin.get<WallpaperLoader>().applyToOwner(homeWidgets, false)
        assertTrue(waitFor { clickText(home.window.decorView, "Clock app") })
        assertTrue(waitFor { clickText(home.window.decorView, "Big clock") })
        // the launcher may not bind widgets itself: the system asks the user, who allows it, and binds the id
        assertTrue(waitFor { shadowOf(home).peekNextStartedActivityForResult() != null })
        val bind = shadowOf(home).nextStartedActivityForResult
        assertEquals(AppWidgetManager.ACTION_APPWIDGET_BIND, bind.intent.action)
        widgets.addBoundWidget(bind.intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0), info)
        shadowOf(home).receiveResult(bind.intent, android.app.Activity.RESULT_OK, null)
        assertTrue(waitFor { home.presenter.model.hsiList.any { it is WidgetStackTileModel } })
        return koin to home
    }

    // J28 (Pro): widget stacks are Pro (ALLOW_WIDGET_STACK unset): a free user who picks a second home widget is asked to
    // replace instead of stacking; "Keep favourites" keeps the one widget and binds nothing
    @Test
    fun aFreeUsersSecondWidgetIsNotStacked() {
        val (koin, home) = placeAWidget()
        val placed = koin.get<ModelApi>().getWidgets()
        koin.get<WallpaperLoader>().applyToOwner(koin.get<Navigator>().groupedFeed, false)
        assertTrue(waitFor { clickText(home.window.decorView, "Clock app") })
        assertTrue(waitFor { clickText(home.window.decorView, "Big clock") })
        assertTrue(waitFor { find(home.window.decorView, "Replace favourites?") != null })
        assertTrue(clickText(home.window.decorView, "Keep favourites"))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(placed, koin.get<ModelApi>().getWidgets())
        assertEquals(null, shadowOf(home).peekNextStartedActivityForResult())
    }

    // J28/J29: a long press on the home widget stack opens its widget's options; Fill screen, then Enable, lets the
    // stack fill the screen's width
    @Test
    fun homeWidgetStackLongPressEnablesFillScreen() {
        val (koin, home) = placeAWidget()
        homeStack(home).itemView.performLongClick()
        assertTrue(waitFor { clickText(home.window.decorView, "Fill screen") })
        assertTrue(waitFor { clickText(home.window.decorView, "Enable") })
        assertTrue(waitFor { koin.get<SharedPreferences>().getBoolean("dralalio.launcher.key.HOME_WIDGET_STACK_FILL_SCREEN", false) })
    }

    private fun homeStack(home: HomeActivity): WidgetStackViewHolder {
        val list = home.findViewById<androidx.recyclerview.widget.RecyclerView>(dralalio.launcher.R.id.recycler_view)
        var stack: WidgetStackViewHolder? = null
        assertTrue(waitFor {
            list.measure(1080, 1920); list.layout(0, 0, 1080, 1920)
            stack = (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }.firstOrNull { it is WidgetStackViewHolder } as WidgetStackViewHolder?
            stack != null
        })
        return stack!!
    }

    // J29: "Move and resize" in the home widget's options opens the resize sheet (ResizeDialog); the user drags its widget
    // handle 100 px down: the home stack lays the widget out that much taller, and on closing the sheet its height is stored
    @Test
    fun draggingTheResizeHandleResizesTheHomeWidget() {
        val (koin, home) = placeAWidget()
        homeStack(home).itemView.performLongClick()
        assertTrue(waitFor { clickText(home.window.decorView, "Move and resize") })
        var handle: View? = null
        assertTrue(waitFor { handle = home.window.decorView.findViewById(dralalio.launcher.R.id.resize_handle_widget); handle?.height != 0 })
        val before = koin.get<ModelApi>().getWidgets().single().minHeightPx
        val y = handle!!.y + handle!!.height / 2f
        for ((action, dy) in listOf(MotionEvent.ACTION_DOWN to 0, MotionEvent.ACTION_MOVE to 100, MotionEvent.ACTION_UP to 100)) {
            handle!!.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 500f, y + dy, 0))
        }
        assertTrue(waitFor { (homeStack(home).recycler.findViewHolderForAdapterPosition(0) as RecyclerItemHolder).currentView?.height == before + 100 })
        home.window.decorView.findViewById<View>(dralalio.launcher.R.id.dismiss_view).performClick()
        awaitMain { !handle!!.isAttachedToWindow && koin.get<ModelApi>().getWidgets().single().minHeightPx == before + 100 }
        assertEquals(false, handle!!.isAttachedToWindow)
        assertEquals(before + 100, koin.get<ModelApi>().getWidgets().single().minHeightPx)
    }

    // J29: a widget that resizes only in width (its provider's resize heights meet) opens the resize sheet too, which a
    // tap outside closes
    @Test
    fun aFixedHeightWidgetOpensTheResizeSheet() {
        val home = placeAWidget { minResizeHeight = 200; maxResizeHeight = 200 }.second
        homeStack(home).itemView.performLongClick()
        assertTrue(waitFor { clickText(home.window.decorView, "Move and resize") })
        var handle: View? = null
        assertTrue(waitFor { handle = home.window.decorView.findViewById(dralalio.launcher.R.id.resize_handle_widget); handle?.height != 0 })
        home.window.decorView.findViewById<View>(dralalio.launcher.R.id.dismiss_view).performClick()
        awaitMain { !handle!!.isAttachedToWindow }
        assertEquals(false, handle!!.isAttachedToWindow)
    }

    // J28: after a backup is restored the system gives the widget host new app widget ids: the placed widget is
    // stored under its new id, restored (status 4: a provider is bound to it)
    @Test
    fun restoredWidgetIdsReachThePlacedWidget() {
        val koin = placeAWidget().first
        restoreUnderTheNewId77(koin)
        assertTrue(waitFor { koin.get<ModelApi>().getWidgets().single().let { it.spanX == 77 && it.hasFlag(4) } })
    }

    /** A backup restored: the system binds the placed widget's provider to the new id 77 and tells the host. */
    private fun restoreUnderTheNewId77(koin: org.koin.core.Koin) {
        val app = RuntimeEnvironment.getApplication()
        val widget = koin.get<ModelApi>().getWidgets().single()
        val widgets = AppWidgetManager.getInstance(app)
        shadowOf(widgets).addBoundWidget(77, widgets.getAppWidgetInfo(widget.spanX))
        dralalio.launcher.widget.AppWidgetsRestoredReceiver().onReceive(app, Intent(AppWidgetManager.ACTION_APPWIDGET_HOST_RESTORED).putExtra(AppWidgetManager.EXTRA_HOST_ID, 1024)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_OLD_IDS, intArrayOf(widget.spanX)).putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(77)))
    }

    // J28: a restored widget whose provider has no configure screen comes back on home: its restore status is cleared
    // and it stays placed (status 4 with nothing to configure)
    @Test
    fun aRestoredWidgetWithoutConfigureStaysOnHome() {
        val koin = placeAWidget().first
        restoreUnderTheNewId77(koin)
        assertTrue(waitFor { koin.get<ModelApi>().getWidgets().single().spanX == 77 })
        // home opens again and shows the widget
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        assertTrue(waitFor { homeStack(home); koin.get<ModelApi>().getWidgets().singleOrNull()?.let { it.spanX == 77 && (it.flags and 0x3f) == 0 } == true })
    }

    // J85: an app's legacy INSTALL_SHORTCUT broadcast puts its shortcut among the home screen's favourites
    @Suppress("DEPRECATION")
    @Test
    fun legacyInstallShortcutBroadcastAddsAFavourite() {
        val koin = startLauncher()
        koin.get<IconCache>()
        val target = Intent(Intent.ACTION_VIEW, android.net.Uri.parse("https://example.org/"))
        RuntimeEnvironment.getApplication().sendBroadcast(Intent("com.android.launcher.action.INSTALL_SHORTCUT")
            .putExtra(Intent.EXTRA_SHORTCUT_INTENT, target).putExtra(Intent.EXTRA_SHORTCUT_NAME, "Example page"))
        assertTrue(waitFor { koin.get<Navigator>().favorites().currentSnapshot().any { it.title == "Example page" } })
    }

    // J84: an app asks to pin its shortcut: the launcher's sheet shows it, OK pins it (the system then tells the
    // launcher, as LauncherApps' callback does) and it joins the home screen's favourites
    @Test
    @Config(shadows = [PinnedShortcutsLauncherApps::class])
    fun aPinnedShortcutRequestAddsAFavourite() {
        val koin = startLauncher()
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.getSystemService(LauncherApps::class.java)).setHasShortcutHostPermission(true) // the default launcher's
        val info = ShortcutInfo.Builder(app, "compose").setShortLabel("New message")
            .setIntent(Intent(Intent.ACTION_VIEW)).build()
        val request = Intent(LauncherApps.ACTION_CONFIRM_PIN_SHORTCUT)
            .putExtra(LauncherApps.EXTRA_PIN_ITEM_REQUEST, PinnedShortcutsLauncherApps.pinRequest(info))
        koin.get<SharedPreferences>().edit().putInt("dralalio.launcher.key.BOOT_STATE", 1).commit()
        val sheet = Robolectric.buildActivity(AddItemActivity::class.java, request).setup().get()
        assertTrue(waitFor { find(sheet.window.decorView, "New message") != null })
        sheet.tap("OK")
        awaitMain { koin.get<Navigator>().favorites().currentSnapshot().any { it.title == "New message" } }
        assertTrue(koin.get<Navigator>().favorites().currentSnapshot().any { it.title == "New message" })
    }
}
