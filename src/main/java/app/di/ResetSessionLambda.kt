/*
 * Suspend block that passes the given account info to updateUserData and ignores its scope.
 */
package app.di

import kotlinx.coroutines.CoroutineScope

public class ResetSessionLambda(
    val userDataManager: UserDataManager,
    val auth: AccountInfo,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        userDataManager.updateUserData(auth)
    }
}
