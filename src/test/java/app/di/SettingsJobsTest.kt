package app.di

import android.app.Activity
import android.content.SharedPreferences
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import dralalio.launcher.core.awaitMain
import dralalio.launcher.core.find
import dralalio.launcher.core.installApp
import dralalio.launcher.core.findAll
import dralalio.launcher.core.openSettings
import dralalio.launcher.core.openSettingsFromHome
import dralalio.launcher.core.settle
import dralalio.launcher.core.tap
import dralalio.launcher.core.texts
import dralalio.launcher.core.resetStart
import dralalio.launcher.core.startLauncher
import dralalio.launcher.core.startLauncherAfterSetup
import dralalio.launcher.settings.SettingsActivity
import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
import android.provider.Settings
import org.robolectric.RuntimeEnvironment
import dralalio.launcher.sesame.SesameConfigActivity
import dralalio.launcher.ui.HomeActivity
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.koin.core.context.GlobalContext
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The settings part's jobs from the settings activity the home menu opens; a tall screen shows every row. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h4000dp")
class SettingsJobsTest {

    @After
    fun tearDown() = resetStart()

    // J51: the root lists the pages; a page opens over it and back returns to the root
    @Test
    fun rootOpensAPageAndBackReturns() {
        val settings = openSettings()
        settings.tap("Look")
        assertNull(find(settings.window.decorView, "Launcher Pro"))
        @Suppress("DEPRECATION") settings.onBackPressed()
        settle()
        assertNotNull(find(settings.window.decorView, "Launcher Pro"))
    }

    // J52: Look, "Hide favorites' names" stores the setting the home screen reads
    @Test
    fun hideFavoritesNamesIsStored() {
        startLauncher()
        Robolectric.buildActivity(HomeActivity::class.java).setup()
        val settings = openSettings()
        settings.tap("Look")
        settings.tap("Hide favorites' names")
        assertTrue(prefs().getBoolean("dralalio.launcher.key.HIDE_DESKTOP_LABELS", false))
    }

    // J53: Features, "Swipe down to search" turns the home screen's search gesture off
    @Test
    fun swipeDownToSearchIsTurnedOff() {
        val settings = openSettings()
        settings.tap("Features")
        settings.tap("Swipe down to search")
        assertFalse(prefs().getBoolean("dralalio.launcher.key.HOME_SEARCH", true))
    }

    // J54: Advanced, "Privacy policy" opens the policy page
    @Test
    fun privacyPolicyOpensThePage() {
        val settings = openSettings()
        settings.tap("Advanced")
        settings.tap("Privacy policy")
        assertEquals("https://app.example/privacy", shadowOf(settings.application).nextStartedActivity.dataString)
    }

    // J55: from home (a long press on its background), Settings, Community: "Discord" opens the community's chat;
    // "Credits" opens the credits page in the settings, the projects with their authors
    @Test
    fun communityOpensTheChatAndTheCredits() {
        val settings = openSettingsFromHome()
        settings.tap("Community")
        settings.tap("Discord")
        assertEquals(Intent.ACTION_VIEW, shadowOf(settings.application).nextStartedActivity.action)
        settings.tap("Credits")
        assertNotNull(texts(settings.window.decorView).toString(), find(settings.window.decorView, "OkHttp"))
        assertNotNull(find(settings.window.decorView, "Square, Inc."))
    }

    // J56: Advanced, "Open-source licences" lists the libraries and their authors
    @Test
    fun licencesPageListsTheLibraries() {
        val settings = openSettings()
        settings.tap("Advanced")
        settings.tap("Open-source licences")
        assertNotNull(find(settings.window.decorView, "OkHttp"))
        assertNotNull(find(settings.window.decorView, "Square, Inc."))
    }

    // J92: Features, "Haptic feedback" off is stored and the launcher's haptics stop
    @Test
    fun hapticFeedbackOffStopsTheHaptics() {
        Settings.System.putInt(RuntimeEnvironment.getApplication().contentResolver, "haptic_feedback_enabled", 1)
        val settings = openSettings()
        val haptics = GlobalContext.get().get<HapticSettings>()
        assertTrue(haptics.performHaptic(settings.window.decorView))
        settings.tap("Features")
        settings.tap("Haptic feedback")
        assertFalse(prefs().getBoolean("dralalio.launcher.key.ALLOW_HAPTIC_FEEDBACK", true))
        assertFalse(haptics.performHaptic(settings.window.decorView))
    }

    // J57: from home, Settings, Features, App integrations: "Kustom" opens Kustom's store page when no Kustom app is
    // installed; "Sesame" (not installed) explains it, its "Learn more" opens the article on it (J58); Sesame's
    // configuration activity (the manifest's) only returns home
    @Test
    fun appIntegrationsOpenKustomAndSesamesArticleAndSesameReturnsHome() {
        val settings = openSettingsFromHome()
        settings.tap("Features")
        settings.tap("App integrations")
        settings.tap("Kustom (KLWP, KWGT)")
        assertEquals("https://play.google.com/store/apps/details?id=org.kustom.wallpaper", shadowOf(settings.application).nextStartedActivity.dataString)
        settings.tap("App integrations")
        settings.tap("Sesame")
        settings.tap("Learn more")
        assertEquals("https://help.launcher.example/article/20-sesame-integration", shadowOf(settings.application).nextStartedActivity?.dataString)
        val sesame = Robolectric.buildActivity(SesameConfigActivity::class.java).setup().get()
        assertTrue(shadowOf(sesame).nextStartedActivity.hasCategory(Intent.CATEGORY_HOME) && sesame.isFinishing)
    }

    // J63: Look, Font, "System font" is stored as the launcher's font. The picker opened again before the change is
    // stored still marks the old font; choosing the same font there again leaves it chosen, and the app goes on (on a
    // phone an uncaught error on the main thread ends it)
    @Test
    fun systemFontIsStored() {
        val crashes = mutableListOf<Throwable>()
        val handler = Thread.currentThread().uncaughtExceptionHandler
        Thread.currentThread().uncaughtExceptionHandler = Thread.UncaughtExceptionHandler { _, e -> crashes += e }
        try {
            val settings = openSettings()
            settings.tap("Look")
            settings.tap("Font")
            var row: View = find(settings.window.decorView, "System font")!!
            while (!row.hasOnClickListeners()) row = row.parent as View
            row.performClick()
            while (find(settings.window.decorView, "System font") != null) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            settings.tap("Font")
            settings.tap("System font")
            assertEquals(0, prefs().getInt("dralalio.launcher.key.FONT_TYPE", 2))
        } finally {
            Thread.currentThread().uncaughtExceptionHandler = handler
        }
        assertEquals(emptyList<Throwable>(), crashes)
    }

    // J63: Look, Font, "Pro font" opens the Pro font's dialog; without Pro it offers Pro and the font stays as it was
    @Test
    fun proFontOpensItsDialog() {
        val settings = openSettings()
        settings.tap("Look")
        settings.tap("Font")
        settings.tap("Pro font")
        assertTrue(texts(settings.window.decorView).toString(), find(settings.window.decorView, "The Pro font pairs a geometric display face with a calm text face.") != null)
        assertEquals(2, prefs().getInt("dralalio.launcher.key.FONT_TYPE", 2))
    }

    // J63: the Pro font's dialog types the launcher's name into its header (the first commit's FontHeaderStyler and TypewriterLoop)
    @Test
    fun proFontDialogTypesTheLauncherName() {
        val settings = openSettings()
        settings.tap("Look")
        settings.tap("Font")
        settings.tap("Pro font")
        awaitMain { find(settings.window.decorView, "Launcher") != null }
        assertNotNull(texts(settings.window.decorView).toString(), find(settings.window.decorView, "Launcher"))
    }

    // J58/J63: Look, Font, "Add a custom font": the dialog's "Learn more" link opens the help article on custom fonts
    @Test
    fun customFontHelpLinkOpensTheArticle() {
        val settings = openSettings()
        settings.tap("Look")
        settings.tap("Font")
        settings.tap("Add a custom font")
        // J63's .ttf import stays behind Pro: unpaid, the dialog offers Pro where the file chooser's button stands
        assertNull(find(settings.window.decorView, "Choose a font file"))
        assertNotNull(find(settings.window.decorView, "Unlock this feature with Pro"))
        val message = allTexts(settings.window.decorView).first { it.text.toString().endsWith("Learn more") }
        (message.text as Spanned).getSpans(0, message.text.length, ClickableSpan::class.java).single().onClick(message)
        assertEquals("https://help.app.example/article/79-custom-fonts", shadowOf(settings.application).nextStartedActivity.dataString)
    }

    private fun prefs() = GlobalContext.get().get<SharedPreferences>()

    private fun allTexts(view: View): List<TextView> = when (view) {
        is TextView -> if (view.isShown) listOf(view) else emptyList()
        is ViewGroup -> (0 until view.childCount).flatMap { allTexts(view.getChildAt(it)) }
        else -> emptyList()
    }


    // J57: Kustom (KLWP) installed: the HOME activity's variable bridge sends it the page shown and the launcher's colours
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun kustomGetsTheLauncherVariables() {
        startLauncherAfterSetup()
        Robolectric.buildActivity(HomeActivity::class.java).setup()
        installApp("org.kustom.wallpaper", "KLWP")
        val sent = { shadowOf(RuntimeEnvironment.getApplication()).broadcastIntents
            .filter { it.action == "org.kustom.action.SEND_VAR" }.map { it.getStringExtra("org.kustom.action.VAR_NAME") } }
        val all = listOf("screen", "text-color", "accent-color", "wallpaper-color")
        awaitMain { sent().containsAll(all) }
        assertTrue(sent().containsAll(all))
    }
}
