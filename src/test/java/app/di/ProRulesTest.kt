package app.di

import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Dispatchers
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** J93 (installer-source check), J70 (regional discounts) and J11 (waiting for a network before the backend is tried again). */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ProRulesTest {
    private val context: Context get() = RuntimeEnvironment.getApplication()

    @Suppress("UNCHECKED_CAST")
    private fun installedByPlay(): Boolean =
        runBlocking(block = InstallerSourceCheck(context, null) as suspend CoroutineScope.() -> Any?) as Boolean

    @Test
    fun onlyAnInstallFromThePlayStoreCounts() {
        val packages = shadowOf(context.packageManager)
        packages.setInstallSourceInfo(context.packageName, "com.android.vending", "com.android.vending")
        assertTrue(installedByPlay())
        packages.setInstallSourceInfo(context.packageName, "com.example.sideloader", "com.android.vending")
        assertFalse(installedByPlay())
    }

    @Test
    fun aWaitingCallIsResumedOnceWhenANetworkComesUp() {
        val client = ApiClient(context, Json, CurrentBuild)
        var resumed = 0
        var callback: NetworkAvailabilityCallback? = null
        GlobalScope.launch(Dispatchers.Main) {
            suspendCancellableCoroutine<Unit> { continuation ->
                callback = NetworkAvailabilityCallback(client, Looper.getMainLooper(), continuation)
                client.connectivityManager.registerDefaultNetworkCallback(callback!!)
            }
            resumed++
        }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, resumed)
        val network = client.connectivityManager.activeNetwork
        callback!!.onAvailable(network)
        callback!!.onAvailable(network)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, resumed)
        assertTrue(shadowOf(client.connectivityManager).networkCallbacks.isEmpty())
    }

    @Test
    fun aRegionalDiscountIsTheSmallerOfItsTwoPricePoints() {
        val mexico = CountryDiscounts.discountsByCountry.getValue("MXN")
        assertEquals("MX", mexico.countryCode)
        assertEquals(1 - 350.0 / 602.42, mexico.minLocalizationDiscount, 1e-9)
        assertEquals(9, CountryDiscounts.discountsByCountry.size)
        try {
            CountryDiscounts.CountryDiscount("XX", 10.0, 9.0, 5.0, 10.0)
            throw AssertionError("a price increase was taken for a discount")
        } catch (expected: IllegalArgumentException) {
        }
    }
}
