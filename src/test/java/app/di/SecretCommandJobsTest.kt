package app.di

import android.content.SharedPreferences
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import dralalio.launcher.R
import dralalio.launcher.core.awaitMain
import dralalio.launcher.core.openCommandLink
import dralalio.launcher.core.resetStart
import dralalio.launcher.core.startLauncherAfterSetup
import java.io.ByteArrayOutputStream
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The secret commands (J36) and the home screenshot (J35), run from a link to the HOME activity. */
@RunWith(RobolectricTestRunner::class)
class SecretCommandJobsTest {
    @After
    fun tearDown() = resetStart()

    // J36: the keyed link runs "presshometosearch" at once: its setting flips and the bulb toast shows
    @Test
    fun aKeyedSecretCommandLinkRunsTheCommand() {
        val prefs = startLauncherAfterSetup().get<SharedPreferences>()
        openCommandLink(prefs, "presshometosearch")
        assertTrue(prefs.getBoolean("dralalio.launcher.key.PRESS_HOME_TO_SEARCH", false))
        assertEquals("\ud83d\udca1", ShadowToast.getTextOfLatestToast())
    }

    // J35: "screenshot" adds the save button to the home; tapping it saves the home layout as a PNG
    // in the pictures of the media store and tells where it went
    @Test
    fun theScreenshotButtonSavesTheHomeLayout() {
        val home = openCommandLink(startLauncherAfterSetup().get(), "screenshot")
        val png = ByteArrayOutputStream()
        shadowOf(home.contentResolver).registerOutputStream(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1"), png)
        home.rootLayout.findViewById<View>(R.id.screenshot_listener).performClick()
        awaitMain { ShadowToast.getTextOfLatestToast() == "\ud83d\udcbe to Pictures folder" }
        val entry = shadowOf(home.contentResolver).insertStatements.single().contentValues
        assertTrue(entry.getAsString("_display_name").matches(Regex("Screenshot_\\d{6}-\\d{6}\\.png")))
        assertEquals("PNG", String(png.toByteArray(), 1, 3))
        assertEquals("\ud83d\udcbe to Pictures folder", ShadowToast.getTextOfLatestToast())
    }
}
