package app.di

import android.os.Build
import dralalio.launcher.backend.model.common.account.AuthenticationResponse
import dralalio.launcher.backend.model.common.account.PlayPurchaseSignInRequest
import kotlinx.coroutines.CoroutineScope
import okhttp3.HttpUrl

/**
 * UserDataManager.verifyPurchase: has the backend check a Play purchase (signing in with it, or adding
 * it to the session [sessionId]); the backend answers the session token, which is checked as any other.
 */
class VerifyPurchaseLambda(
    val manager: UserDataManager,
    val url: HttpUrl,
    val purchase: PurchaseInfo,
    val deviceId: String,
    val sessionId: String?,
) : suspend (CoroutineScope) -> AuthenticationResponse {
    override suspend fun invoke(scope: CoroutineScope): AuthenticationResponse {
        val request = PlayPurchaseSignInRequest(purchase.token, purchase.productId, Build.MODEL)
        return manager.sessionStore.postAndDecode(
            url, request, PlayPurchaseSignInRequest.`$serializer`.INSTANCE, AuthenticationResponse.`$serializer`.INSTANCE,
            deviceId, sessionId.orEmpty(), true
        ) as AuthenticationResponse
    }
}
