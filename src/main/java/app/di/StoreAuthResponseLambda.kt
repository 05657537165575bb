/*
 * Suspend block that runs the request through the session store and decodes the result with the
 * AuthenticationResponse serializer. It returns the decoded value as Any?, so callers must cast
 * it.
 */
package app.di

import dralalio.launcher.backend.model.common.account.AuthenticationResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.KSerializer
import okhttp3.Request

public class StoreAuthResponseLambda(
    val userDataManager: UserDataManager,
    val request: Request,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        val serializer: KSerializer<AuthenticationResponse> = AuthenticationResponse.`$serializer`.INSTANCE
        return userDataManager.sessionStore.executeDecoded(request, serializer)
    }
}
