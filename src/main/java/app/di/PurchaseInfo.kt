package app.di

import com.android.billingclient.api.Purchase
import common.ErrorDetail
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * A Play purchase as the app stores it (table columns purchase_token, sku, purchase_time,
 * order_id, jwt, flags). Flags: 1 purchased, 2 acknowledged, 8 no longer reported by Play,
 * 0x10 checked with the backend, 0x40 auto-renewing, 0x200 older than the still-active days,
 * 0x400 handed to the backend.
 */
data class PurchaseInfo(
    val token: String,
    val productId: String,
    val purchaseTime: Long,
    val orderId: String?,
    val jwt: String? = null,
    val flags: Int,
) : ErrorDetail {

    constructor(purchase: Purchase) : this(
        token = purchase.purchaseToken,
        productId = purchase.products.firstOrNull() ?: "",
        purchaseTime = purchase.purchaseTime,
        orderId = purchase.orderId,
        flags = (if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) 1 else 0) or
            (if (purchase.isAcknowledged) 2 else 0) or (if (purchase.isAutoRenewing) 0x40 else 0),
    )

    /** Purchases are listed oldest first. */
    val sortOrder: Long get() = purchaseTime

    /** A stored purchase that Play no longer reports. */
    fun isRemoved(): Boolean = (flags and 8) != 0

    /** Purchased and still reported by Play: it unlocks what it sells. */
    fun isActive(): Boolean = (flags and 1) != 0 && !isRemoved()

    /** Play has not completed the payment yet (flag 1 missing). */
    val isPending: Boolean get() = (flags and 1) == 0

    /** Bought, still reported by Play and not yet acknowledged nor checked with the backend. */
    val isOwned: Boolean get() = isActive() && (flags and 2) == 0 && (flags and 0x10) == 0

    /** The backend has signed the purchase into the account (its JWT is stored). */
    val isSigned: Boolean get() = jwt != null

    /** Play no longer reports it (flag 8): it is not in Play's purchase cache. */
    val isPlayCached: Boolean get() = isRemoved()

    /** A purchase Play no longer reports (flag 8): the verification's third kind (PurchaseVerifier.verifyPurchases' filter), re-checked with the session. */
    fun isUnverified(): Boolean = isPlayCached

    /**
     * A purchase Play no longer reports (flag 8), verified again to restore it: when the backend
     * refuses it, UserDataManager drops it without an error (the account gains nothing).
     */
    fun isSilentRestore(): Boolean = isRemoved()

    /** A purchase is known by its token. */
    fun key(): Any = token

    override fun isCompleted(): Boolean = (flags and 1) != 0

    override fun getDetails(): String = displayName()

    /** Product, order id and time (UTC), one per line, as the support mails list a purchase. */
    fun displayName(): String {
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss 'UTC'", Locale.ENGLISH)
        format.timeZone = TimeZone.getTimeZone("UTC")
        return "product: $productId\norder: ${orderId ?: "none"}\ntime: ${format.format(Date(purchaseTime))}"
    }
}
