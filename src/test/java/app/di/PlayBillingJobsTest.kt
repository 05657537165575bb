package app.di

import android.content.SharedPreferences
import dralalio.launcher.core.awaitMain
import dralalio.launcher.core.resetStart
import dralalio.launcher.core.startLauncher
import dralalio.launcher.core.startLauncherAfterSetup
import kotlinx.coroutines.runBlocking
import dralalio.launcher.core.tap
import dralalio.launcher.core.texts
import dralalio.launcher.purchase.ui.PurchaseProActivity
import dralalio.launcher.stubs.BackendServer
import dralalio.launcher.core.buy
import dralalio.launcher.core.installPlayStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import android.view.View
import dralalio.launcher.R
import dralalio.launcher.ui.AccessDeniedActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import dralalio.launcher.settings.SettingsActivity
import dralalio.launcher.core.settle
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The pro part's Play Billing, membership and access-denied jobs, each from where the program starts it. */
@RunWith(RobolectricTestRunner::class)
class PlayBillingJobsTest {

    private val server = BackendServer().also { System.setProperty(ServerOverrideInterceptor.PROPERTY, it.origin()) }

    @After
    fun tearDown() {
        resetStart()
        System.clearProperty(ServerOverrideInterceptor.PROPERTY)
        server.stop()
    }

    // J67: a purchase Play reports (paid by test code) is stored in the app's purchase table (PurchaseManager's Room table)
    // and unlocks Pro; Play's purchase history is imported once the billing service connects (BPixDkGG9H)
    @Test
    fun playPurchaseIsStoredInThePurchaseTable() {
        installPlayStore().buy("12.iap.pro.lifetime")
        val koin = startLauncher()
        val table = koin.get<Clock3>()
        awaitMain { table.getEntitlements().pro && koin.get<SharedPreferences>().getBoolean("dralalio.launcher.key.BPixDkGG9H", false) }
        val row = runBlocking { table.loadPurchases() }.single()
        assertEquals("12.iap.pro.lifetime", row.productId)
        assertTrue(row.isActive())
    }

    // J69: a purchase Play reports (paid by test code) is not verified past the build's expiry: the backend is asked
    // nothing, the verification waits (Pending: J11's retry, ApiClient.retryAfterDelay, pings until the API answers) and
    // Pro stays locked; no failure, so no support mail (J78)
    @Test
    fun playPurchaseIsNotVerifiedPastTheExpiry() {
        installPlayStore().buy("12.iap.pro.lifetime")
        val koin = startLauncher()
        awaitMain { koin.get<PathResolver>().getState() is PurchaseState.Pending }
        assertEquals(PurchaseState.Pending, koin.get<PathResolver>().getState())
        assertTrue(server.requests.isEmpty())
        assertTrue(koin.get<AppRegistry>().canUpgrade())
    }

    // J73: a Play subscriber (paid by test code) opens the Pro screen from Settings' "Launcher Pro": past the build's expiry
    // (J10) the subscription's verification waits (J69: no panel, the backend asked nothing), so Pro stays locked and the
    // screen is the locked one: the unlocked screen's "Manage membership", the membership sheet's one opener, isn't there
    @Test
    @Config(qualifiers = "w400dp-h4000dp")
    fun membershipSheetStaysOutOfReachPastTheExpiry() {
        installPlayStore().buy("11.sub.pro.yearly")
        val koin = startLauncherAfterSetup()
        awaitMain { koin.get<Clock3>().getStatus().isSubscription }
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        settings.tap("Launcher Pro")
        val opened = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(PurchaseProActivity::class.java.name, opened.component!!.className)
        val screen = Robolectric.buildActivity(PurchaseProActivity::class.java, opened).setup().get()
        awaitMain { screen.getPurchaseManager()!!.currentState == BillingState.Processing }
        settle()
        assertEquals(BillingState.Processing, screen.getPurchaseManager()!!.currentState)
        assertNotNull(screen.findViewById<View>(R.id.rubber_band_layout))
        assertNull(screen.findViewById<View>(R.id.manage_purchase_button))
        assertTrue(server.requests.isEmpty())
    }

    // J77: the access-denied screen, started as the system starts the manifest's activity (no first-commit code starts it;
    // access is denied by the backend's session, which the expiry stops): with nobody signed in it offers to sign in, and
    // that button asks for the account's e-mail address
    @Test
    fun accessDeniedScreenAsksToSignIn() {
        startLauncherAfterSetup()
        val activity = Robolectric.buildActivity(AccessDeniedActivity::class.java).setup().get()
        activity.tap("Sign in")
        awaitMain { "Submit" in texts(activity.window.decorView) }
        assertTrue(texts(activity.window.decorView).contains("Please enter your e-mail address"))
    }
}
