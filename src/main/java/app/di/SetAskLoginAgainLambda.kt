/*
 * Suspend block that first clears the user data by passing null, then stores in preferences
 * whether the user must be asked to log in again.
 */
package app.di

import kotlinx.coroutines.CoroutineScope

public class SetAskLoginAgainLambda(
    val userDataManager: UserDataManager,
    val askLoginAgain: Boolean,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        userDataManager.updateUserData(null)

        userDataManager.preferences
            .edit()
            .putBoolean("dralalio.launcher.key.ASK_USER_TO_LOG_IN_AGAIN", askLoginAgain)
            .apply()
    }
}
