/*
 * Posts a verify-email request, built from the email, the locales and the verified flag, to the
 * server's verify-email path, along with a freshly fetched nonce and the current session id. Two
 * server failures are rethrown as VeException: code 0 for an unreachable server and code 3 for a
 * connection error.
 */
package app.di

import dralalio.launcher.backend.model.common.account.VerifyEmailRequest
import dralalio.launcher.util.ServerConnectionException
import dralalio.launcher.util.ServerUnreachableException
import dralalio.launcher.util.VeException
import java.util.Locale
import okhttp3.HttpUrl

/**
 * Sends a verify-email request to the server.
 */
class VerifyEmailSender(private val repository: UserDataManager, private val email: String,
                        private val locales: List<Locale>, private val verified: Boolean) {

    suspend fun send() {
        try {
            val apiService = repository.sessionStore
            val urlBuilder = HttpUrl.Builder()
            // The base URL goes into the builder first, so the verify-email segment is appended
            // after the base path.
            UrlBuilderUtil.applyBaseUrl(urlBuilder, false)
            urlBuilder.addPathSegment("verify-email")
            apiService.post(
                urlBuilder.build(),
                VerifyEmailRequest(email, locales, verified),
                VerifyEmailRequest.`$serializer`.INSTANCE,
                repository.sessionConfig.fetchNonce(), repository.userDataRef.get()?.sessionId.orEmpty(), false
            )
        } catch (e: ServerUnreachableException) {
            throw VeException(0, e)
        } catch (e: ServerConnectionException) {
            throw VeException(3, e)
        }
    }
}
