package app.di

import dralalio.launcher.savesystem.Database
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.koin.core.context.GlobalContext
import dralalio.launcher.purchase.ui.PurchaseProActivity
import dralalio.launcher.core.installApp
import dralalio.launcher.core.addFavouriteApp
import dralalio.launcher.core.homeRow
import android.content.ComponentName
import android.content.Context
import android.content.pm.IncrementalStatesInfo
import android.content.pm.LauncherActivityInfo
import android.content.pm.LauncherActivityInfoInternal
import android.content.pm.LauncherApps
import android.os.Process
import dralalio.launcher.core.settle
import dralalio.launcher.core.texts
import dralalio.launcher.ui.HomeActivity
import org.koin.core.Koin
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.os.Looper
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import dralalio.launcher.settings.SettingsActivity
import org.robolectric.annotation.Config
import dralalio.launcher.R
import dralalio.launcher.core.awaitMain
import dralalio.launcher.core.findAll
import dralalio.launcher.core.resetStart
import dralalio.launcher.core.startLauncher
import dralalio.launcher.core.startLauncherAfterSetup
import dralalio.launcher.icon.icon_pack.ApplyIconPackActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowLauncherApps

/** The looks part's jobs: icon packs, icon shapes, wallpaper colours, started where the program starts them. */
@RunWith(RobolectricTestRunner::class)
class LooksJobsTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() = resetStart()

    // J59: an icon pack app's "apply" request (ApplyIconPackActivity, extra packageName) asks, and Apply selects the pack
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the pack's icon is drawn through the icon cache (IconScaler's alpha bitmap)
    fun anIconPackAppsApplyRequestSelectsThePack() {
        val koin = startLauncherAfterSetup()
        // the user went through the first-run setup (FavoritesSetupPage stores its end), so other pages stay open
        installPack("com.example.pack")
        val intent = Intent(app, ApplyIconPackActivity::class.java).putExtra("packageName", "com.example.pack")
        val activity = Robolectric.buildActivity(ApplyIconPackActivity::class.java, intent).setup().get()
        awaitMain { activity.window.decorView.findViewById<View>(R.id.button_positive) != null }
        activity.window.decorView.findViewById<View>(R.id.button_positive).performClick()
        awaitMain { activity.isFinishing }
        assertEquals("com.example.pack", koin.get<CoroutineScopeHolder>().getIconPackPackage())
    }

    // J59: Look shows the launcher's own row with its icon as the icon cache draws it for the current pack (the first
    // commit's AppIconUpdater, which the page's applyIconPack runs)
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(shadows = [ResolvingLauncherApps::class])
    fun lookPagePreviewShowsTheLaunchersOwnIcon() {
        startLauncherAfterSetup()
        val self = shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, HomeActivity::class.java))
        val info = LauncherActivityInfo::class.java.getDeclaredConstructor(Context::class.java, LauncherActivityInfoInternal::class.java)
            .apply { isAccessible = true }.newInstance(app, LauncherActivityInfoInternal(self, IncrementalStatesInfo(false, 1f, 0L), Process.myUserHandle()))
        shadowOf(app.getSystemService(LauncherApps::class.java)).apply { addActivity(Process.myUserHandle(), info); notifyPackageAdded(app.packageName) }
        settle(); settle()
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        settings.tap("Look")
        val icon = settings.findViewById<View>(R.id.hsi_preview).findViewById<ImageView>(R.id.icon_image_view)
        awaitMain { icon.drawable is BitmapInfo }
        assertEquals(true, icon.drawable is BitmapInfo)
    }

    // J62: Look, "Icon shape", "Circle" is stored as the shape the icons take (IconShapeManager applies it)
    @Test
    @Config(qualifiers = "w400dp-h4000dp") // a tall screen shows every row
    fun iconShapePickedInTheLookPageIsStored() {
        val koin = startLauncherAfterSetup()
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        listOf("Look", "Icon shape", "Circle").forEach { settings.tap(it) }
        @Suppress("DEPRECATION") settings.onBackPressed()
        awaitMain { koin.get<IconShapeManager>().getIconShape() == 2 }
        assertEquals(2, koin.get<IconShapeManager>().getIconShape())
    }

    // J60: Look, Icon pack, "Edit icons individually" lists the apps the selected pack has no icon for; tapping one opens
    // its change-icon sheet (more packs, or the app's own icon back)
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w400dp-h4000dp")
    fun editIconsListsAnAppWithoutAPackIconAndOpensItsSheet() {
        val (koin, home) = homeWithLookSheet("Icon pack") { koin ->
            installApp("org.example.maps")
            installPack("com.example.pack")
            koin.get<CoroutineScopeHolder>().setIconPack(IconPackDescriptor("com.example.pack", "Pack", 1)) // picked earlier
        }
        home.tap("Edit icons individually")
        home.findViewById<View>(R.id.recycler_view).apply { measure(1080, 1920); layout(0, 0, 1080, 1920) }
        home.tap("maps")
        awaitMain { texts(home.window.decorView).containsAll(listOf("Pack", "More icon packs", "Use the app's own icon")) }
        assertEquals(listOf("maps", "Pack", "More icon packs", "Use the app's own icon"), texts(home.window.decorView).takeLast(4))
    }

    // J60: an app's options sheet, a tap on its icon ("Edit icon"): the app's change-icon sheet (ItemObserverContinuation),
    // whose "More icon packs" header row (TileSheetAdapter's HeaderClickListener) opens the installed packs
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun optionsSheetIconOpensTheAppsChangeIconSheet() {
        val home = changeIconSheet()
        assertEquals(listOf("maps", "Pack", "More icon packs", "Use the app's own icon"), texts(home.window.decorView).takeLast(4))
        home.tap("More icon packs")
        awaitMain { "Icon pack" in texts(home.window.decorView) }
        assertTrue("Icon pack" in texts(home.window.decorView))
    }

    // J60: no suggested icon while the icon assistant is off: the sheet's pen tile, whose tap opens the assistant's dialog
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun changeIconSheetsPenTileOpensTheIconAssistant() {
        val home = changeIconSheet()
        awaitMain { tiles(home.window.decorView).isNotEmpty() }
        tiles(home.window.decorView).single().performClick()
        awaitMain { "Icon assistant" in texts(home.window.decorView) }
        assertTrue("Icon assistant" in texts(home.window.decorView))
    }

    // J60: the change-icon sheet's pack opens that pack's icons (HomePresenter.applyIcon: SuggestionSearchItem); a tap on one
    // makes it the app's icon, stored as picked from that pack (ComponentIconLoader)
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun anIconPickedOnThePacksPageBecomesTheAppsIcon() {
        val home = changeIconSheet("com.example.glyphs", "Glyphs")
        home.tap("Glyphs")
        home.findViewById<View>(R.id.recycler_view).apply { measure(1080, 1920); layout(0, 0, 1080, 1920) }
        home.tap("maps_icon")
        val icons = GlobalContext.get().get<Database>().getSaveHandler()
        val picked = { runBlocking(Dispatchers.IO) { icons.keysFor("com.example.glyphs") } }
        awaitMain { picked().isNotEmpty() }
        assertEquals(listOf("maps_icon"), picked())
    }

    /** The home, its "maps" row's options, "Edit icon": the change-icon sheet with the pack picked earlier. */
    private fun changeIconSheet(pack: String = "com.example.pack", label: String = "Pack"): HomeActivity {
        val koin = startLauncherAfterSetup()
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        addFavouriteApp(koin, "org.example.maps", "maps")
        installPack(pack)
        koin.get<CoroutineScopeHolder>().setIconPack(IconPackDescriptor(pack, label, 1))
        home.homeRow("maps").performLongClick(); settle()
        home.dialogBinding.root.findViewById<View>(R.id.edit_view).performClick(); settle()
        val icon = ArrayList<View>().also { home.window.decorView.findViewsWithText(it, "Edit icon", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION) }
        icon.first().performClick()
        awaitMain { texts(home.window.decorView).containsAll(listOf(label, "Use the app's own icon")) }
        return home
    }

    /** The sheet's placeholder tiles shown (a header row's icon takes no taps of its own). */
    private fun tiles(view: View): List<View> = when {
        view is ImageView && view.drawable is ScaledIconDrawable && view.hasOnClickListeners() && view.isShown -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { tiles(view.getChildAt(it)) }
        else -> emptyList()
    }

    // J61 with J74 (and J70's trial notice): Icon pack, "Icon assistant": the dialog says what the assistant does; the
    // assistant is Pro, so an unpaid user's button unlocks it with Pro (the free trial the start cached) and opens the
    // Pro screen, and the assistant stays off
    @Test
    @Config(qualifiers = "w400dp-h4000dp")
    fun iconAssistantAsksAnUnpaidUserToUnlockPro() {
        val (koin, home) = homeWithLookSheet("Icon pack") { koin ->
            koin.get<SharedPreferences>().edit().putInt("dralalio.launcher.key.CACHED_MAX_FREE_TRIAL_DURATION", 7).commit()
        }
        home.tap("Icon assistant")
        // the button's two lines: the unlock title, the trial notice
        val button = app.getString(R.string.purchase_pro_unlock_feature) + "\n" + app.resources.getQuantityString(R.plurals.purchase_try_for_x_days, 7, 7)
        awaitMain { button in texts(home.window.decorView) }
        home.tap(button)
        assertEquals(PurchaseProActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertEquals(false, koin.get<SharedPreferences>().getBoolean("dralalio.launcher.key.ICON_ASSISTANT_ENABLED", false))
    }

    // J65: Look, "Text color", "Dark": the mode is stored and the home's text turns dark (the theme service, PageLoader)
    @Test
    @Config(qualifiers = "w400dp-h4000dp")
    fun darkTextColourModeIsStoredAndApplied() {
        val (koin, home) = homeWithLookSheet("Text color") {}
        home.tap("Dark")
        awaitMain { koin.get<SharedPreferences>().contains(WallpaperThemeController.PREF_DARK_TEXT_MODE) }
        assertEquals(2, koin.get<SharedPreferences>().getInt(WallpaperThemeController.PREF_DARK_TEXT_MODE, 0))
        assertEquals(true, koin.get<PageLoader>().darkText)
    }

    // J65: Look, "Background", "Dark": the first commit's row listener (ItemClickListener) asks the theme service, which stores the mode
    @Test
    @Config(qualifiers = "w400dp-h4000dp")
    fun darkBackgroundModeIsStored() {
        val koin = startLauncherAfterSetup()
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        settings.tap("Look")
        settings.tap("Background")
        settings.tap("Dark")
        // One main-thread task at a time until the mode is stored: the new background then recreates the activities
        val prefs = koin.get<SharedPreferences>()
        val end = System.currentTimeMillis() + 30_000
        while (!prefs.contains(WallpaperThemeController.PREF_DARK_BACKGROUND_MODE) && System.currentTimeMillis() < end) {
            if (!shadowOf(Looper.getMainLooper()).isIdle) shadowOf(Looper.getMainLooper()).runOneTask()
            else { ShadowSystemClock.advanceBy(java.time.Duration.ofMillis(10)); Thread.sleep(2) }
        }
        assertEquals(2, prefs.getInt(WallpaperThemeController.PREF_DARK_BACKGROUND_MODE, 0))
    }

    /** The home, then settings, Look, [row]: its sheet shows over the home, and the user goes back there. */
    private fun homeWithLookSheet(row: String, setUp: (Koin) -> Unit): Pair<Koin, Activity> {
        val koin = startLauncherAfterSetup()
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        setUp(koin)
        settle()
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup()
        settings.get().tap("Look")
        settings.get().tap(row)
        settings.pause().stop().destroy()
        return koin to home
    }

    /** An icon pack app: a package with the launchers' icon pack intent (its resources the test's APK of that name, if any). */
    private fun installPack(pkg: String) {
        val pack = ComponentName(pkg, "$pkg.Themes")
        val apk = javaClass.getResource("/$pkg.apk")?.let { java.io.File(it.toURI()).path }
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = pack.packageName
            applicationInfo = ApplicationInfo().apply { packageName = pack.packageName; sourceDir = apk; publicSourceDir = apk }
        })
        shadowOf(app.packageManager).setApplicationIcon(pack.packageName, ColorDrawable(Color.RED))
        shadowOf(app.packageManager).addActivityIfNotPresent(pack)
        shadowOf(app.packageManager).addIntentFilterForActivity(pack, IntentFilter("org.adw.launcher.THEMES"))
    }

    private fun Activity.tap(text: String) {
        awaitMain { findAll(window.decorView, text).isNotEmpty() }
        var row: View = findAll(window.decorView, text).let { all -> all.firstOrNull { it.hasOnClickListeners() } ?: all.first() }
        while (!row.hasOnClickListeners()) row = row.parent as View
        row.performClick()
    }
}

/** LauncherApps.resolveActivity as a device answers it, among the activities the test installed (Robolectric's asks a service it lacks). */
@Implements(LauncherApps::class)
class ResolvingLauncherApps : ShadowLauncherApps() {
    @Implementation
    protected fun resolveActivity(intent: Intent, user: android.os.UserHandle): LauncherActivityInfo? =
        getActivityList(intent.component?.packageName, user).firstOrNull { it.componentName == intent.component }
}
