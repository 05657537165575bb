package app.di

import dralalio.launcher.backend.model.common.account.AuthenticationResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.KSerializer

public class StoreAuthResponseLambda(
    val userDataManager: UserDataManager,
    val request: HttpRequest,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        val serializer: KSerializer<AuthenticationResponse> = AuthenticationResponse.serializer()
        return userDataManager.sessionStore.persist(request, serializer)
    }
}
