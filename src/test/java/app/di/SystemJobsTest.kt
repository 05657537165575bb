package app.di

import dralalio.launcher.core.resetStart
import dralalio.launcher.core.startLauncher
import dralalio.launcher.purchase.ui.PurchaseProActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The system part's jobs that a user or a caller starts once the program runs (issue 13). */
@RunWith(RobolectricTestRunner::class)
class SystemJobsTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() = resetStart()

    // J08: the analytics opt-in (the advanced page's switch) gives Crashlytics a fresh user id; opting out drops it.
    @Test
    fun theAnalyticsOptInSetsACrashReportingId() {
        val tracker = startLauncher().get<AnalyticsTracker2>()
        tracker.setAnalyticsEnabled(true)
        assertNotEquals("none", tracker.getUserId())
        tracker.setAnalyticsEnabled(false)
        assertEquals("none", tracker.getUserId())
    }

    // J93: an app installed by Play offers no web checkout on the Pro screen.
    @Test
    fun anAppInstalledByPlayOffersNoWebCheckout() {
        startLauncher()
        shadowOf(app.packageManager).setInstallSourceInfo(app.packageName, "com.android.vending", "com.android.vending")
        val manager = Robolectric.buildActivity(PurchaseProActivity::class.java).setup().get().getPurchaseManager()!!
        assertFalse(runBlocking { manager.canPurchase() })
    }
}
