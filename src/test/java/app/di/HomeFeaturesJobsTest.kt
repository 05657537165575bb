package app.di

import dralalio.launcher.core.installApp
import android.app.Activity
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.LauncherActivityInfo
import android.content.pm.LauncherApps
import android.content.pm.PackageInfo
import android.os.Process
import android.content.pm.IncrementalStatesInfo
import android.content.pm.LauncherActivityInfoInternal
import org.robolectric.RuntimeEnvironment
import org.koin.core.context.GlobalContext
import com.google.android.material.floatingactionbutton.FloatingActionButton
import app.ItemInfo
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import android.content.SharedPreferences
import android.os.Looper
import android.provider.Settings
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import dralalio.launcher.core.openSettings
import dralalio.launcher.core.resetStart
import dralalio.launcher.core.startLauncher
import dralalio.launcher.settings.SettingsActivity
import dralalio.launcher.ui.HomeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The home part's jobs from where the program starts them. */
// a tall screen shows every row of a page
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HomeFeaturesJobsTest {
    private fun openHome(): HomeActivity {
        startLauncher()
        return Robolectric.buildActivity(HomeActivity::class.java).setup().get()
    }

    @After
    fun tearDown() = resetStart()

    // J86: settings, Advanced, "Change default launcher" opens the system's home settings
    @Test
    fun changeDefaultLauncherOpensHomeSettings() {
        val settings = openSettings()
        settings.tap("Advanced")
        settings.tap("Change default launcher")
        assertEquals(Settings.ACTION_HOME_SETTINGS, shadowOf(settings.application).nextStartedActivity.action)
    }

    // J86: after the first start the launcher asks to be the default home; set as default within the last day and
    // another home app now answers HOME, so "Sure" explains that it did not stay the default, and "Learn more" opens help
    @Test
    fun notStayingDefaultNoticeOpensItsHelp() {
        val other = android.content.pm.ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "org.example.home"; name = "org.example.home.Home" } }
        shadowOf(RuntimeEnvironment.getApplication().packageManager).addResolveInfoForIntent(android.content.Intent(android.content.Intent.ACTION_MAIN).addCategory(android.content.Intent.CATEGORY_HOME), other)
        val home = openHome()
        GlobalContext.get().get<SharedPreferences>().edit().putLong("dralalio.launcher.key.LAST_SET_AS_DEFAULT_DATE", System.currentTimeMillis()).commit()
        home.tap("Continue")
        home.tap("Sure")
        home.tap("Learn more")
        assertEquals("https://help.app.example/article/102-home-screen-not-staying-as-default", shadowOf(home.application).nextStartedActivity.dataString)
    }

    // J10: past the build's expiry, a build with a known issue (its version among the remote "blacklisted_versions") shows
    // the update card on home, whose sheet's "Update" opens the download link (no Play Store here)
    @Test
    fun knownIssueBuildOffersTheDownload() {
        dralalio.launcher.core.startLauncherAfterSetup()
        RuntimeEnvironment.getApplication().getSharedPreferences("remote_config", 0).edit().putString("blacklisted_versions", "901").commit()
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        home.tap("OK")
        home.tap("Update")
        assertEquals("https://launcher.example/releases", shadowOf(home.application).nextStartedActivity.dataString)
    }

    // J88: settings, Advanced, "What's new" lists the releases; its "More" opens the whole changelog
    @Test
    fun whatsNewListsTheReleasesAndMoreOpensTheChangelog() {
        val settings = openSettings()
        settings.tap("Advanced")
        settings.tap("What's new")
        assertTrue(find(settings.window.decorView, "Here is what is new in this version.") != null)
        settings.tap("More")
        assertEquals("https://app.example/changelog", shadowOf(settings.application).nextStartedActivity.dataString)
    }

    // J88: after an update home shows the changelog's card; its dialog's "Learn more" opens the changelog page
    @Test
    fun changelogCardsLearnMoreOpensTheChangelog() {
        RuntimeEnvironment.getApplication().run { getSharedPreferences(packageName + "_preferences", 0) }.edit()
            .putInt("dralalio.launcher.key.CHANGELOG_VERSION_CODE", 156).putInt("dralalio.launcher.key.BOOT_STATE", 1).commit()
        val home = openHome()
        var show = find(find(home.window.decorView, "What's new")!!.parent as View, "Show")!!
        while (!show.hasOnClickListeners()) show = show.parent as View
        show.performClick()
        settle()
        home.tap("Learn more")
        assertEquals("https://app.example/changelog", shadowOf(home.application).nextStartedActivity.dataString)
    }

    // J87: the first start's tip bundle: "Show me how" hands on to the bundled tips (hiding apps first)
    @Test
    fun firstStartTipBundleShowsTheBundledTips() {
        val home = openHome()
        home.tap("Show me how")
        assertTrue(find(home.window.decorView, "Hide apps you never use to keep your app list short.") != null)
        assertTrue(find(home.window.decorView, "Set up your home screen in a few steps.") == null)
    }

    // J21: an app installed after the start is picked on the hide-apps page (the hide-apps tip, "Sure", "Hide apps") and
    // the done button stores it among the hidden apps; with an app hidden, the tip's "Sure" opens the hidden-apps page,
    // whose Back returns to the home list
    @Test
    fun pickedAppIsHidden() {
        val home = openHome()
        installApp("com.example.notes", "Notes")
        home.tap("Show me how")
        home.tap("Sure")
        home.tap("Hide apps")
        home.tap("Notes")
        all(home.window.decorView).filterIsInstance<FloatingActionButton>().single { it.isShown }.performClick()
        settle()
        assertEquals(listOf("Notes"), GlobalContext.get().get<Navigator>().blacklist().items.map { (it as ItemInfo).title })
        home.tap("Sure")
        assertEquals(PageType.BLACKLIST, home.presenter.getItemsData())
        assertTrue(find(home.window.decorView, "Notes") != null)
        home.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        home.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        settle()
        assertEquals(PageType.HOME, home.presenter.getItemsData())
        assertFalse(home.isFinishing)
    }

    private fun Activity.tap(text: String) {
        shadowOf(Looper.getMainLooper()).idle()
        var row: View = findAll(window.decorView, text).let { all -> all.firstOrNull { it.hasOnClickListeners() } ?: all.firstOrNull() } ?: error("no \"$text\" in " + texts(window.decorView))
        while (!row.hasOnClickListeners()) row = row.parent as View
        row.performClick()
        settle()
    }

    // lets the jobs' IO work finish and their main-thread steps run
    private fun settle() = repeat(20) {
        Thread.sleep(20)
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun find(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text && view.isShown -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    private fun findAll(view: View, text: String): List<View> = when {
        view is TextView && view.text.toString() == text -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { findAll(view.getChildAt(it), text) }
        else -> emptyList()
    }

    private fun all(view: View): List<View> = listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
