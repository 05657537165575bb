package app.di

import android.content.SharedPreferences
import dralalio.launcher.core.awaitMain
import dralalio.launcher.core.resetStart
import dralalio.launcher.core.startLauncher
import dralalio.launcher.core.startLauncherAfterSetup
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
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
import dralalio.launcher.ui.AccessDeniedActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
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

    // J73: a Play subscriber's membership sheet (ActionRunner.bindButton, which the unlocked screen's Manage button runs
    // through SuspendInvokeLambda; that screen needs Pro, which no test holds) opens the subscription's page on Google Play
    @Test
    fun membershipSheetOpensTheSubscriptionOnGooglePlay() {
        installPlayStore().buy("11.sub.pro.yearly")
        val koin = startLauncherAfterSetup()
        val activity = Robolectric.buildActivity(PurchaseProActivity::class.java).setup().get()
        awaitMain { koin.get<Clock3>().getStatus().isSubscription }
        activity.lifecycleScope.launch { koin.get<ActionRunner>().bindButton(activity) }
        awaitMain { "Manage on Google Play" in texts(activity.window.decorView) }
        activity.tap("Manage on Google Play")
        awaitMain { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
        assertEquals("https://play.google.com/store/account/subscriptions?sku=11.sub.pro.yearly&package=dralalio.launcher",
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.dataString)
    }

    // J77: the access-denied screen (the manifest declares it; nothing in the first commit starts it): with nobody signed
    // in it offers to sign in, and that button asks for the account's e-mail address
    @Test
    fun accessDeniedScreenAsksToSignIn() {
        startLauncherAfterSetup()
        val activity = Robolectric.buildActivity(AccessDeniedActivity::class.java).setup().get()
        activity.tap("Sign in")
        awaitMain { "Submit" in texts(activity.window.decorView) }
        assertTrue(texts(activity.window.decorView).contains("Please enter your e-mail address"))
    }
}
