package app.di

import android.view.View
import java.math.BigDecimal
import java.text.NumberFormat
import java.util.Currency

/**
 * One Pro plan's price as the purchase sheet shows it (PurchaseMapperKt builds it from Play's product
 * details or the backend's price list): its period, product id, amount and ISO currency, the trial
 * notice, and what its purchase button does.
 */
class PlanPrice(
    @JvmField val licensePeriod: ProLicensePeriod,
    @JvmField val productId: String,
    @JvmField val amount: BigDecimal,
    @JvmField val currency: String,
    @JvmField val trialInfo: PeriodInfo,
    @JvmField val onPurchase: (View) -> Unit,
) {
    /** The amount in the user's locale with the currency's symbol, e.g. "4,99 €". */
    @JvmField
    val formattedPrice: String = NumberFormat.getCurrencyInstance().let { format ->
        val unit = Currency.getInstance(currency)
        format.currency = unit
        format.maximumFractionDigits = unit.defaultFractionDigits.coerceAtLeast(0)
        format.format(amount)
    }
}
