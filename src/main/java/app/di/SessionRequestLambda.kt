/*
 * Suspend block that builds an AccountInfo from the uid and key provider through SessionParser.
 */
package app.di

import kotlinx.coroutines.CoroutineScope

public class SessionRequestLambda(
    val uid: String,
    val auth: KeyProvider,
) : suspend (CoroutineScope) -> AccountInfo {
    override suspend fun invoke(scope: CoroutineScope): AccountInfo = SourceRepository.SessionParser.parse(uid, auth)
}
