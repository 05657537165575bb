package app.di

import android.preference.PreferenceManager
import java.io.File
import androidx.work.Configuration
import androidx.work.WorkManager
import java.util.Base64
import android.graphics.Bitmap
import android.graphics.Canvas
import dralalio.launcher.core.awaitMain
import dralalio.launcher.core.resetStart
import dralalio.launcher.stubs.BackendServer
import dralalio.launcher.core.startLauncher
import dralalio.launcher.core.startLauncherAfterSetup
import dralalio.launcher.core.tap
import dralalio.launcher.core.texts
import dralalio.launcher.purchase.ui.PurchaseProActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The pro part's jobs, each from where the program starts it. */
@RunWith(RobolectricTestRunner::class)
class ProJobsTest {

    @After
    fun tearDown() = resetStart()

    // J66: the Pro screen, opened by an unpaid user of the expired build (J10), shows the outdated panel (BillingState.Initial),
    // no plans (J67, J70, J71, J73's restore link); its Retry asks the backend nothing and shows the outdated dialog
    @Test
    fun purchaseScreenShowsTheOutdatedPanel() = withBackend { server ->
        startLauncherAfterSetup()
        val activity = Robolectric.buildActivity(PurchaseProActivity::class.java).setup().get()
        val frame = Canvas(Bitmap.createBitmap(320, 470, Bitmap.Config.ARGB_8888))
        awaitMain { activity.window.decorView.draw(frame); "Retry" in texts(activity.window.decorView) }
        assertTrue(texts(activity.window.decorView).contains("This version of the launcher is outdated."))
        activity.tap("Retry")
        awaitMain { activity.window.decorView.draw(frame); texts(activity.window.decorView).any { it.endsWith("stay off.") } }
        assertTrue(texts(activity.window.decorView).any { it.endsWith("stay off.") })
        assertTrue(server.requests.isEmpty())
    }

    private fun withBackend(test: (BackendServer) -> Unit) {
        val server = BackendServer()
        System.setProperty(ServerOverrideInterceptor.PROPERTY, server.origin())
        try {
            test(server)
        } finally {
            System.clearProperty(ServerOverrideInterceptor.PROPERTY)
            server.stop()
        }
    }

    // J68: the licence's account source: a stored session claiming Pro for this device, whose signature no backend key
    // verifies, is refused at the start: the session is dropped, the user is asked to sign in again, Pro stays locked
    @Test
    fun unsignedProSessionLeavesProLocked() {
        val app = RuntimeEnvironment.getApplication()
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("dralalio.launcher.key.DEVICE_ID", "device-1").commit()
        val sessionFile = File(app.filesDir, "niagarald_data").apply { writeText(UNSIGNED_PRO_SESSION) }
        // what work-runtime's manifest entry (androidx.startup's WorkManagerInitializer) does on a device: sign-out cancels the refresh work
        if (!WorkManager.isInitialized()) WorkManager.initialize(app, Configuration.Builder().build())
        val koin = startLauncher()
        val session = koin.get<AppDispatchers>()
        awaitMain { !sessionFile.exists() }
        assertEquals(null, session.getUserData())
        assertTrue(session.needsReauthentication)
        assertTrue(koin.get<AppRegistry>().canUpgrade())
    }

    private companion object {
        /** A session token as the backend's would read (this device, Pro claimed), signed by no key the app knows. */
        val UNSIGNED_PRO_SESSION = listOf("""{"alg":"RS512","typ":"JWT"}""", """{"sub":"6f1c0a52-3b8e-4a53-9a55-0d5a4c9e2b11","eml":"ada@example.org",""" +
            """"sid":"session-1","did":"device-1","pro":true,"iss":"launcher-backend","iat":1700000000,"exp":4102444800}""", "signature")
            .joinToString(".") { Base64.getUrlEncoder().withoutPadding().encodeToString(it.toByteArray()) }
    }
}
