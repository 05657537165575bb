/*
 * Builds an app-info request for one package, adds nonce and session headers, and runs it through
 * the repository's API service, deserialising an AppInfoResponse.
 */
package app.di

import dralalio.launcher.backend.model.common.AppInfoResponse

suspend fun fetchAppInfo(service: AppSearchRepository, packageName: String): AppInfoResponse? {
    // With no current account or session id, the function returns null before building any
    // request.
    val sessionId = service.dispatchers.currentAccount()?.sessionId ?: return null
    val httpRequest =
        HttpRequest.Builder()
            .apply {
                setMuninn(true)
                path("app-info")
                query("pkg", packageName)
            }
            .build()
            .let { request ->
                val requestBuilder = HttpRequest2.Builder()
                requestBuilder.request = request
                requestBuilder.applyHeaders(nonce = service.localCache.fetchNonce(), sessionId)
                requestBuilder.build()
            }

    return service.apiService.execute(httpRequest, AppInfoResponse.serializer())
}
