/*
 * Builds an app-info request for one package, adds nonce and session headers, and runs it through
 * the repository's API service, deserialising an AppInfoResponse.
 */
package app.di

import dralalio.launcher.backend.model.common.AppInfoResponse
import okhttp3.HttpUrl
import okhttp3.Request

suspend fun fetchAppInfo(service: AppSearchRepository, packageName: String): AppInfoResponse? {
    // With no current account or session id, the function returns null before building any
    // request.
    val sessionId = service.dispatchers.currentAccount()?.sessionId ?: return null
    val httpRequest =
        HttpUrl.Builder()
            .apply {
                UrlBuilderUtil.applyBaseUrl(this, true)
                addPathSegment("app-info")
                addQueryParameter("pkg", packageName)
            }
            .build()
            .let { request ->
                val requestBuilder = Request.Builder()
                requestBuilder.url(request)
                requestBuilder.applyHeaders(nonce = service.localCache.fetchNonce(), sessionId)
                requestBuilder.build()
            }

    return service.apiService.executeDecoded(httpRequest, AppInfoResponse.`$serializer`.INSTANCE) as AppInfoResponse?
}
