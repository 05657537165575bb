package app.di

import dralalio.launcher.backend.model.common.purchasing.ProLicenseType
import dralalio.launcher.backend.model.common.purchasing.PurchaseRequest
import dralalio.launcher.backend.model.common.purchasing.PurchaseResponse

suspend fun PurchasingRepository.fetchExternalCheckout(
    licenseType: ProLicenseType,
    session: UserSession,
): Any? {
    val urlBuilder = ApiUrl.Builder()
    configureApiUrl(urlBuilder, true)
    urlBuilder.addSegment("external-purchases")
    urlBuilder.addSegment("checkout")
    val url = urlBuilder.build()
    val client = apiClient
    val request = PurchaseRequest(licenseType)
    val requestSerializer = PurchaseRequest.serializer()
    val responseSerializer = PurchaseResponse.serializer()
    val userId = session.user.id
    val token = tokenProvider.getToken()
    val response = ApiClient.post(client, url, request, requestSerializer, responseSerializer, token, userId)
    return response.url
}
