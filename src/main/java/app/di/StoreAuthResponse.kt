package app.di

/**
 * Tells one listener of the account session (UserDataManager.updateUserData runs it over each)
 * that the stored session is now [userData], granting [status]; [statusChanged] says whether
 * that access differs from before.
 */
class StoreAuthResponse(
    val userData: SourceRepository?,
    val statusChanged: Boolean,
    val status: AccessFlags,
) : (AppDispatchers.UserDataUpdate) -> Unit {
    override fun invoke(listener: AppDispatchers.UserDataUpdate) {
        listener.onEventHandled(userData, statusChanged)
    }
}
