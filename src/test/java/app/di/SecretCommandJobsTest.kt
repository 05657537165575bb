package app.di

import android.view.View
import dralalio.launcher.R
import dralalio.launcher.core.openCommandLink
import dralalio.launcher.core.resetStart
import dralalio.launcher.core.startLauncherAfterSetup
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** The secret commands (J36) and the home screenshot (J35), run from a link to the HOME activity. */
@RunWith(RobolectricTestRunner::class)
class SecretCommandJobsTest {
    @After
    fun tearDown() = resetStart()

    // J36/J35: past the build's expiry (J10) a keyed secret command link runs nothing (ItemHolderHost.executeCommand):
    // "screenshot" adds no save button to the home and no toast shows (so no "summary", "snoozed", "resizex", "uploadicons", "uuddlrlrab")
    @Test
    fun anExpiredBuildsSecretCommandLinkRunsNothing() {
        val home = openCommandLink(startLauncherAfterSetup().get(), "screenshot")
        assertEquals(null, home.rootLayout.findViewById<View>(R.id.screenshot_listener))
        assertEquals(null, ShadowToast.getTextOfLatestToast())
    }
}
