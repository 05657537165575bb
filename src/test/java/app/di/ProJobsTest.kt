package app.di

import android.content.SharedPreferences
import android.preference.PreferenceManager
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import java.io.File
import androidx.work.Configuration
import androidx.work.WorkManager
import java.util.Base64
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import dralalio.launcher.R
import dralalio.launcher.core.awaitMain
import dralalio.launcher.core.resetStart
import dralalio.launcher.stubs.BackendServer
import dralalio.launcher.core.startLauncher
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

    // J66: the Pro screen, opened by an unpaid user (the backend reachable), renders the billing state after its 800 ms wait: the
    // locked purchase screen, not the unlocked view
    @Test
    fun purchaseScreenShowsTheLockedScreenToAnUnpaidUser() = withBackend {
        startLauncher()
        val activity = Robolectric.buildActivity(PurchaseProActivity::class.java).setup().get()
        val manager = activity.getPurchaseManager()!!
        awaitMain { activity.findViewById<View>(R.id.rubber_band_layout) != null && manager.currentState !is BillingState.Processing }
        // Play answers nothing here: no plans (Unavailable), or the web checkout's plans where it is offered
        assertTrue("${manager.currentState}", manager.currentState is BillingState.Unavailable || manager.currentState is BillingState.StateWithUserData)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.opaque_background_view).visibility)
        assertTrue(activity.findViewById<View>(R.id.rubber_band_layout).isShown)
        assertEquals(null, activity.findViewById<View>(R.id.card_view))
    }

    // J70 (ReloadClickListener): the monthly plans sheet (remote flag show_monthly_sub) without a monthly plan among the
    // web prices: its plan button loads the plans again (the backend's prices are asked a second time)
    @Test
    fun monthlySheetWithoutItsPlanLoadsThePlansAgain() = withBackend { server ->
        RuntimeEnvironment.getApplication().getSharedPreferences(RemoteConfig.FILE_NAME, 0).edit().putString("show_monthly_sub", "true").commit()
        startLauncher().get<SharedPreferences>().edit().putInt("dralalio.launcher.key.BOOT_STATE", 1)
            .putBoolean("dralalio.launcher.key.PREFER_EXTERNAL_PURCHASE", true).commit()
        val activity = Robolectric.buildActivity(PurchaseProActivity::class.java).setup().get()
        val frame = Canvas(Bitmap.createBitmap(320, 470, Bitmap.Config.ARGB_8888))
        awaitMain { activity.window.decorView.draw(frame); "Lifetime\n€29.99 / once" in texts(activity.window.decorView) }
        val pricing = { server.requests.count { it.path == "/external-purchases/pricing" } }
        val asked = pricing()
        activity.findViewById<View>(R.id.button_primary).performClick()
        awaitMain { pricing() > asked }
        assertEquals(asked + 1, pricing())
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

    // J71: with the web purchase preferred (the user's setting), the Pro screen shows the backend's web prices; choosing a
    // plan with no account signed in asks for the account's e-mail first (EmailDialogInit), and no checkout is asked for
    @Test
    fun webPurchaseShowsTheBackendsPricesAndAsksForAnAccount() = withBackend { server ->
        val koin = startLauncher()
        koin.get<SharedPreferences>().edit().putInt("dralalio.launcher.key.BOOT_STATE", 1)
            .putBoolean("dralalio.launcher.key.PREFER_EXTERNAL_PURCHASE", true).commit()
        val activity = Robolectric.buildActivity(PurchaseProActivity::class.java).setup().get()
        val frame = Canvas(Bitmap.createBitmap(320, 470, Bitmap.Config.ARGB_8888))
        awaitMain { activity.window.decorView.draw(frame); "Lifetime\n€29.99 / once" in texts(activity.window.decorView) }
        assertEquals("GET /external-purchases/pricing", server.requests.map { it.method + " " + it.path }.single())
        activity.tap("Lifetime\n€29.99 / once")
        awaitMain { "Please enter your e-mail address" in texts(activity.window.decorView) }
        assertTrue(texts(activity.window.decorView).contains("Continue"))
        assertEquals(null, server.last("/external-purchases/checkout"))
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

    // J73: the Pro screen's "Restore membership" link asks to restore; with no purchase and no account stored, it asks
    // for the account's e-mail address. J75: the address entered goes to /verify-email and the user is told to open the mailed link
    @Test
    fun restoreMembershipSignsInByEmail() = withBackend { server ->
        val koin = startLauncher()
        koin.get<SharedPreferences>().edit().putInt("dralalio.launcher.key.BOOT_STATE", 1)
            .putBoolean("dralalio.launcher.key.PREFER_EXTERNAL_PURCHASE", true).commit()
        val activity = Robolectric.buildActivity(PurchaseProActivity::class.java).setup().get()
        val frame = Canvas(Bitmap.createBitmap(320, 470, Bitmap.Config.ARGB_8888))
        awaitMain { activity.window.decorView.draw(frame); texts(activity.window.decorView).any { it.endsWith("Restore membership") } }
        val links = views(activity.window.decorView).filterIsInstance<TextView>().first { it.text.endsWith("Restore membership") }
        (links.text as Spanned).getSpans(0, links.text.length, ClickableSpan::class.java).last().onClick(links)
        awaitMain { "Continue" in texts(activity.window.decorView) }
        activity.tap("Continue")
        awaitMain { "Please enter your e-mail address" in texts(activity.window.decorView) }
        views(activity.window.decorView).filterIsInstance<EditText>().single().setText("ada@example.org")
        activity.tap("Submit")
        awaitMain { "Check your e-mail" in texts(activity.window.decorView) }
        assertTrue(server.last("/verify-email")!!.body.contains("\"email\":\"ada@example.org\""))
        assertTrue(texts(activity.window.decorView).contains("Check your e-mail"))
    }

    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

    private companion object {
        /** A session token as the backend's would read (this device, Pro claimed), signed by no key the app knows. */
        val UNSIGNED_PRO_SESSION = listOf("""{"alg":"RS512","typ":"JWT"}""", """{"sub":"6f1c0a52-3b8e-4a53-9a55-0d5a4c9e2b11","eml":"ada@example.org",""" +
            """"sid":"session-1","did":"device-1","pro":true,"iss":"launcher-backend","iat":1700000000,"exp":4102444800}""", "signature")
            .joinToString(".") { Base64.getUrlEncoder().withoutPadding().encodeToString(it.toByteArray()) }
    }
}
