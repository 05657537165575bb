package app.di

import kotlinx.coroutines.CoroutineScope

public class SessionRequestLambda(
    val uid: String,
    val auth: AuthInfo,
) : suspend (CoroutineScope) -> AccountInfo {
    override suspend fun invoke(scope: CoroutineScope): AccountInfo = AccountInfo.fetchAccountInfo(uid, auth)
}
