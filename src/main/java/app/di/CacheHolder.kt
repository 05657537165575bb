/*
 * Implements Billing with three suspend calls, each of which moves to Dispatchers.IO. The pricing
 * and customer-portal calls follow the same path. Each builds a URL from the base set by
 * UrlBuilderUtil.applyBaseUrl plus external-purchases segments. It then adds headers from a fresh
 * network.fetchNonce() result and a session id, runs the request through json.executeDecoded with
 * the response serializer, and returns one field of the decoded response. The offer call hands off
 * to fetchExternalCheckout.
 */
package app.di

import android.content.Context
import dralalio.launcher.backend.model.common.purchasing.CustomerPortalResponse
import dralalio.launcher.backend.model.common.purchasing.PricingOverviewRequest
import dralalio.launcher.backend.model.common.purchasing.PricingOverviewResponse
import dralalio.launcher.backend.model.common.purchasing.ProLicenseType
import dralalio.launcher.backend.model.common.purchasing.PurchaseOffer
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl
import okhttp3.Request

class CacheHolder(val context: Context, val json: ApiClient2, val session: AppDispatchers, val network: ClockSource) : Billing {

    override suspend fun loadPricingOverview(): Map<ProLicenseType, PurchaseOffer> {
        // The suspend call suspends its caller on the io dispatcher until the request finishes, so
        // it returns only after the backend answers or throws.
        return withContext(Dispatchers.IO) {
            // Locale.Category exists only from API 24, so older devices fall back to the plain
            // default locale.
            val locale = if (FeatureFlags.isAtLeastN) {
                Locale.getDefault(Locale.Category.FORMAT)
            } else {
                Locale.getDefault()
            }
            val countryCode = CountryCodes.forContext(context)
            val request = PricingOverviewRequest(locale, countryCode)
            val urlBuilder = HttpUrl.Builder()
            // The base URL is applied first so that the two path segments are appended after it.
            UrlBuilderUtil.applyBaseUrl(urlBuilder, true)
            urlBuilder.addPathSegment("external-purchases")
            urlBuilder.addPathSegment("pricing")
            // The request's fields are sent as query parameters
            val encoder = QueryFormat.StringMapEncoder(QueryFormat.Default)
            encoder.encodeSerializableValue(PricingOverviewRequest.serializer(), request)
            for ((key, value) in encoder.map) {
                urlBuilder.addQueryParameter(key, value)
            }
            val req = Request.Builder()
            req.url(urlBuilder.build())
            // A nonce is fetched for every request, just before the headers are built from it.
            val networkResponse = network.fetchNonce()
            // When no account is signed in, an empty session id is passed.
            req.applyHeaders(networkResponse, session.currentAccount()?.sessionId.orEmpty())
            // The result of executeDecoded is cast, so a decoded value of any other type throws
            // ClassCastException here.
            val response = json.executeDecoded(req.build(), PricingOverviewResponse.serializer()) as PricingOverviewResponse

            response.offers
        }
    }

    /**
     * Unlike the pricing call, this takes the session id from the passed account rather than from
     * session.currentAccount().
     */
    override suspend fun fetchCustomerPortalUrl(account: AccountInfo): String {
        return withContext(Dispatchers.IO) {
            val urlBuilder = HttpUrl.Builder()
            UrlBuilderUtil.applyBaseUrl(urlBuilder, true)
            urlBuilder.addPathSegment("external-purchases")
            urlBuilder.addPathSegment("customer-portal")
            val request = Request.Builder()
            request.url(urlBuilder.build())
            val networkResponse = network.fetchNonce()
            request.applyHeaders(networkResponse, account.sessionId.orEmpty())
            // The pricing request leaves the method unset, which OkHttp's Request.Builder also
            // treats as GET.
            request.method("GET", null)
            val response = json.executeDecoded(request.build(), CustomerPortalResponse.`$serializer`.INSTANCE) as CustomerPortalResponse

            response.url
        }
    }

    override suspend fun fetchOffer(offerRequest: OfferRequest, type: ProLicenseType): String {
        // This runs the checkout coroutine in the same way on the io dispatcher.
        return withContext(Dispatchers.IO) { fetchExternalCheckout(type, offerRequest) }
    }
}
