package app.di

import android.os.Build
import dralalio.launcher.backend.model.common.account.AuthenticationResponse
import dralalio.launcher.backend.model.common.account.EmailSignInRequest
import kotlinx.coroutines.CoroutineScope
import okhttp3.HttpUrl

/**
 * UserDataManager.exchangeToken: signs in (or adds the address to the session [sessionId]) with the
 * e-mail's verification code; the backend answers the session token.
 */
class SignInLambda(
    val manager: UserDataManager,
    val url: HttpUrl,
    val email: String,
    val code: String,
    val deviceId: String,
    val sessionId: String?,
) : suspend (CoroutineScope) -> AuthenticationResponse {
    override suspend fun invoke(scope: CoroutineScope): AuthenticationResponse {
        val request = EmailSignInRequest(email, code, Build.MODEL, CountryCodes.forContext(manager.context)?.value)
        return manager.sessionStore.postAndDecode(
            url, request, EmailSignInRequest.`$serializer`.INSTANCE, AuthenticationResponse.`$serializer`.INSTANCE,
            deviceId, sessionId.orEmpty(), true
        ) as AuthenticationResponse
    }
}
