package app.di

import dralalio.launcher.backend.model.common.purchasing.ProLicenseType
import dralalio.launcher.backend.model.common.purchasing.PurchaseOffer

/**
 * Pro bought on the web (CacheHolder, J71): the backend's prices per licence type, the customer
 * portal of a signed-in account, and the checkout of one licence type.
 */
interface Billing {
    suspend fun loadPricingOverview(): Map<ProLicenseType, PurchaseOffer>

    suspend fun fetchCustomerPortalUrl(account: AccountInfo): String

    /** The web checkout's URL for [type], for the account of [offerRequest]. */
    suspend fun fetchOffer(offerRequest: OfferRequest, type: ProLicenseType): String
}
