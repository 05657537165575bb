package app.di

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.Canvas
import android.content.SharedPreferences
import com.android.billingclient.api.ProxyBillingActivity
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
import dralalio.launcher.stubs.PlayStoreBilling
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

    /** The Play Store, which installed the app, with its billing service (unpaid: it holds no purchase). */
    private fun installPlayStore(): PlayStoreBilling {
        val app = RuntimeEnvironment.getApplication()
        val store = PlayStoreBilling(app)
        val service = ComponentName(PlayStoreBilling.PACKAGE, "com.android.vending.billing.InAppBillingService")
        shadowOf(app.packageManager).addServiceIfNotPresent(service)
        shadowOf(app.packageManager).addIntentFilterForService(service, IntentFilter(PlayStoreBilling.BIND_ACTION))
        shadowOf(app).setComponentNameAndServiceForBindService(service, store)
        shadowOf(app.packageManager).setInstallSourceInfo(app.packageName, PlayStoreBilling.PACKAGE, PlayStoreBilling.PACKAGE)
        return store
    }

    // J67: the Pro screen shows Play's products (the store's details for the SKUs it asks, not the web prices); tapping a
    // plan starts Play's purchase flow for it, after J72's SKU check with the backend (POST /check-sku)
    @Test
    fun purchaseScreenShowsPlayProductsAndBuyStartsTheFlow() {
        val store = installPlayStore()
        startLauncher().get<SharedPreferences>().edit().putInt("dralalio.launcher.key.BOOT_STATE", 1).commit()
        val activity = Robolectric.buildActivity(PurchaseProActivity::class.java).setup().get()
        val frame = Canvas(Bitmap.createBitmap(320, 470, Bitmap.Config.ARGB_8888))
        awaitMain { activity.window.decorView.draw(frame); "Lifetime\n$34.99 / once" in texts(activity.window.decorView) }
        activity.tap("Lifetime\n$34.99 / once")
        awaitMain { activity.window.decorView.draw(frame); store.buyRequests.isNotEmpty() }
        assertEquals(listOf("12.iap.pro.lifetime"), store.buyRequests)
        assertTrue(server.last("/check-sku")!!.body.contains("\"sku\":\"12.iap.pro.lifetime\""))
        assertEquals(ProxyBillingActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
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

    // J69: a purchase Play reports (paid by test code) is verified with the backend; the licence server refuses its token
    // each of the four tries, so the verification fails (INVALID_PURCHASE_TOKEN, 13) and Pro stays locked
    @Test
    fun playPurchaseIsVerifiedWithTheBackend() {
        installPlayStore().buy("12.iap.pro.lifetime")
        val koin = startLauncher()
        awaitMain { koin.get<PathResolver>().getState() is PurchaseState.Failed }
        assertEquals(13, (koin.get<PathResolver>().getState() as PurchaseState.Failed).exception.code)
        assertEquals(List(4) { "/sign-in/play-purchase" }, server.requests.map { it.path }.filter { it == "/sign-in/play-purchase" })
        assertTrue(koin.get<AppRegistry>().canUpgrade())
    }

    // J78: the failure panel of a purchase the backend refused says so and its Contact button composes the support mail
    @Test
    fun failedVerificationPanelMailsSupport() {
        installPlayStore().buy("12.iap.pro.lifetime")
        val koin = startLauncherAfterSetup()
        awaitMain { koin.get<PathResolver>().getState() is PurchaseState.Failed }
        val activity = Robolectric.buildActivity(PurchaseProActivity::class.java).setup().get()
        // the display's frames: the screen's list plays its layout animation as it is drawn
        val frame = Canvas(Bitmap.createBitmap(320, 470, Bitmap.Config.ARGB_8888))
        awaitMain { activity.window.decorView.draw(frame); "Contact" in texts(activity.window.decorView) }
        assertTrue(texts(activity.window.decorView).contains("Purchase failed"))
        activity.tap("Contact")
        val mail = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        val text = mail.getCharSequenceExtra(Intent.EXTRA_TEXT).toString()
        assertTrue(text, text.contains("code 13") && text.contains("product: 12.iap.pro.lifetime"))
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

    // J73: a subscriber to an earlier yearly plan (an id that is no longer the remote config's) is offered the switch to
    // monthly, and it starts Play's flow for the current monthly plan: the plan's period is read from the id's shape
    @Test
    fun earlierYearlyPlanSwitchesToTheCurrentMonthlyPlan() {
        val store = installPlayStore()
        store.buy("10.sub.pro.yearly")
        val koin = startLauncherAfterSetup()
        RuntimeEnvironment.getApplication().getSharedPreferences(RemoteConfig.FILE_NAME, 0).edit()
            .putBoolean("subscription_period_switch_enabled", true).commit()
        val activity = Robolectric.buildActivity(PurchaseProActivity::class.java).setup().get()
        awaitMain { koin.get<Clock3>().getStatus().isSubscription }
        activity.lifecycleScope.launch { koin.get<ActionRunner>().bindButton(activity) }
        awaitMain { "Switch to monthly" in texts(activity.window.decorView) }
        activity.tap("Switch to monthly")
        awaitMain { store.buyRequests.isNotEmpty() }
        assertEquals(listOf("13.sub.pro.monthly"), store.buyRequests)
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

/** Pays for [productId] (test code alone): the store reports a purchase of it from now on (a subscription renewing). */
private fun PlayStoreBilling.buy(productId: String) {
    val token = java.util.UUID.randomUUID().toString()
    purchases.add("{\"orderId\":\"GPA.${token.take(8)}\",\"packageName\":\"${RuntimeEnvironment.getApplication().packageName}\"," +
        "\"productId\":\"$productId\",\"purchaseTime\":${System.currentTimeMillis()},\"purchaseState\":0," +
        "\"purchaseToken\":\"$token\",\"acknowledged\":false,\"autoRenewing\":${".sub." in productId}}")
}
