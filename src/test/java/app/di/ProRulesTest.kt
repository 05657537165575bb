/*
 * Checks pricing and licensing rules under Robolectric: the installer-source check run as a
 * coroutine over installer data set on the shadow package manager, the per-currency discount table
 * and its input check, and offer selection over a ProductDetails parsed from JSON that the helpers
 * nest as phases inside offers inside a product.
 */
package app.di

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import com.android.billingclient.api.ProductDetails
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** J93 (installer-source check) and J70 (regional discounts, the offer shown for a plan). */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ProRulesTest {
    private val context: Context get() = RuntimeEnvironment.getApplication()

    /**
     * The check, given a null second argument, is cast to a suspend block for runBlocking, and its
     * result is cast to Boolean.
     */
    @Suppress("UNCHECKED_CAST")
    private fun installedByPlay(): Boolean =
        runBlocking(block = InstallerSourceCheck(context, null) as suspend CoroutineScope.() -> Any?) as Boolean

    @Test
    fun onlyAnInstallFromThePlayStoreCounts() {
        val packages = shadowOf(context.packageManager)
        packages.setInstallSourceInfo(context.packageName, "com.android.vending", "com.android.vending")
        assertTrue(installedByPlay())
        // Only the second value moves off the store's package, and that alone turns the check
        // false.
        packages.setInstallSourceInfo(context.packageName, "com.example.sideloader", "com.android.vending")
        assertFalse(installedByPlay())
    }

    @Test
    fun aRegionalDiscountIsTheSmallerOfItsTwoPricePoints() {
        val mexico = CountryDiscounts.discountsByCountry.getValue("MXN")
        assertEquals("MX", mexico.countryCode)
        // 350 against 602.42 leaves about 41.9% off.
        assertEquals(1 - 350.0 / 602.42, mexico.minLocalizationDiscount, 1e-9)
        assertEquals(9, CountryDiscounts.discountsByCountry.size)
        try {
            // These values must throw IllegalArgumentException; returning normally reaches the
            // AssertionError below.
            CountryDiscounts.CountryDiscount("XX", 10.0, 9.0, 5.0, 10.0)
            throw AssertionError("a price increase was taken for a discount")
        } catch (expected: IllegalArgumentException) {
        }
    }

    /**
     * In Play Billing, recurrence mode 1 is infinite and 2 is finite, so the yearly phase repeats
     * at 30 EUR while each free phase runs one cycle.
     */
    private fun phase(period: String, micros: Long, mode: Int, cycles: Int) =
        """{"priceAmountMicros":$micros,"priceCurrencyCode":"EUR","formattedPrice":"x","billingPeriod":"$period","recurrenceMode":$mode,"billingCycleCount":$cycles}"""

    private fun offer(token: String, tags: String, vararg phases: String) =
        """{"basePlanId":"yearly","offerIdToken":"$token","offerTags":[$tags],"pricingPhases":[${phases.joinToString(",")}]}"""

    @Test
    fun theCheapestAllowedOfferIsShownWithItsTrial() {
        val yearly = phase("P1Y", 30_000_000, 1, 0)
        val json = """{"productId":"pro.sub.yearly","type":"subs","title":"Pro","name":"Pro","description":"",
            "subscriptionOfferDetails":[${offer("base", "", yearly)},
            ${offer("trial", "\"trial\"", phase("P1W", 0, 2, 1), yearly)},
            ${offer("winback", "\"restriction-winback\"", phase("P1M", 0, 2, 1), yearly)}]}"""
        val details = ProductDetails::class.java.getDeclaredConstructor(String::class.java)
            .apply { isAccessible = true }.newInstance(json)
        // With no tags allowed, the trial wins over the winback offer, which also starts free.
        val shown = BillingUtilsKt.pickCheapestOffer(details, emptySet())!!
        assertEquals("trial", shown.offerToken)
        assertEquals(PeriodInfo.Days(7), BillingUtilsKt.toPeriodInfo(shown))
        assertEquals("winback", BillingUtilsKt.pickCheapestOffer(details, setOf("restriction-winback"))!!.offerToken)
        // The base offer's single endless phase maps to Forever.
        assertEquals(PeriodInfo.Forever, BillingUtilsKt.toPeriodInfo(details.subscriptionOfferDetails!![0]))
        assertEquals(2, BillingUtilsKt.filterSubscriptions(details).size)
    }
}
