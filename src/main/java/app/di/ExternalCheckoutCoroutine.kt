/*
 * Requests a checkout URL for a Pro license by building the endpoint URL, wrapping the license
 * type in a PurchaseRequest, and getting a nonce from network as the token. It then posts through
 * json with the session id and returns the decoded response's checkoutUrl.
 */
package app.di

import dralalio.launcher.backend.model.common.purchasing.ProLicenseType
import dralalio.launcher.backend.model.common.purchasing.PurchaseRequest
import dralalio.launcher.backend.model.common.purchasing.PurchaseResponse
import okhttp3.HttpUrl

suspend fun CacheHolder.fetchExternalCheckout(
    licenseType: ProLicenseType,
    session: UserSession,
): String {
    val urlBuilder = HttpUrl.Builder()
    UrlBuilderUtil.applyBaseUrl(urlBuilder, true)
    // Path segments are appended after the base applyBaseUrl set, so the base must be applied
    // first.
    urlBuilder.addPathSegment("external-purchases")
    urlBuilder.addPathSegment("checkout")
    val url = urlBuilder.build()
    val client = json
    val request = PurchaseRequest(licenseType)
    val requestSerializer = PurchaseRequest.`$serializer`.INSTANCE
    val responseSerializer = PurchaseResponse.`$serializer`.INSTANCE
    val userId = session.sessionId
    val token = network.fetchNonce()
    val response = client.postAndDecode(url, request, requestSerializer, responseSerializer, token, userId, false) as PurchaseResponse
    return response.checkoutUrl
}
