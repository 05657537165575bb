package app.di

/**
 * The account a web checkout is opened for (ProShortcutJob builds it from the signed-in account and
 * its session id; CacheHolder.fetchOffer sends the session id with the checkout request).
 */
class OfferRequest(@JvmField val user: AccountInfo, @JvmField val sessionId: String)

/** ExternalCheckoutCoroutine's name for it. */
typealias UserSession = OfferRequest

/** BillingManager.activateLicense's name for it. */
typealias ActivationRequest = OfferRequest
