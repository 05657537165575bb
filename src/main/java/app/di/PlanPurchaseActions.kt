package app.di

import android.view.View
import com.android.billingclient.api.ProductDetails
import dralalio.launcher.backend.model.common.purchasing.ProLicenseType

/*
 * What a plan's purchase button does (PlanPrice.onPurchase, as PurchaseMapperKt builds the plans).
 * A plan read without a purchase flow (the special offers only read its trial) has a button that
 * does nothing.
 */

/** A lifetime plan: Play's purchase dialog for the one-time product (it carries no subscription offer, so no offer token). */
class LifetimePurchaseAction(
    private val purchaseFlow: PurchaseDialogFunction?,
    private val productDetails: ProductDetails,
) : (View) -> Unit {
    override fun invoke(view: View) {
        purchaseFlow?.invoke(productDetails, "")
    }
}

/** A subscription plan: Play's purchase dialog for the product's chosen [offer]. */
class SubscriptionPurchaseAction(
    private val purchaseFlow: PurchaseDialogFunction?,
    private val productDetails: ProductDetails,
    private val offer: ProductDetails.SubscriptionOfferDetails,
) : (View) -> Unit {
    override fun invoke(view: View) {
        purchaseFlow?.invoke(productDetails, offer.offerToken)
    }
}

/** A plan priced by the backend: the purchase outside Play for its licence type. */
class PurchaseAction(
    private val purchaseFlow: (ProLicenseType) -> Unit,
    private val licenseType: ProLicenseType,
) : (View) -> Unit {
    override fun invoke(view: View) {
        purchaseFlow(licenseType)
    }
}
