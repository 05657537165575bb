package app.di

/**
 * The account session service (UserDataManager): the account signed in on this device, if any,
 * its session's refresh, sign-in and sign-out, and the listeners told when the stored session
 * changes.
 */
interface AppDispatchers : AccountProvider {
    fun currentAccount(): AccountInfo?

    /** The signed-in account's id as the account-ID secret command shows it (none when signed out). */
    fun getAccount(): UserAccount? = currentAccount()?.let { UserAccount(it.userId) }

    override val accountInfo: AccountInfo?
        get() = currentAccount()

    override val accountStore: SuspendList<UserDataUpdate>
        get() = getStateFlow()

    /** Refreshes the signed-in session with the backend; a failed call throws VeException. */
    suspend fun refreshSession()

    /** Hands a Play purchase to the backend for verification; a failed call throws VeException. */
    suspend fun verifyPurchase(purchaseInfo: PurchaseInfo)

    /** Whether the user was signed out and should be asked to sign in again. */
    val needsReauthentication: Boolean

    fun clearReauthFlag()

    /** What the stored session grants (nothing without one). */
    fun getStatus(): AccessFlags

    /** The secret commands' (J36) name for [getStatus]: the "internal" commands need its [AccessFlags.flag]. */
    fun getSettings(): AccessFlags = getStatus()

    /** The stored session; it may be stale until refreshed. */
    fun getUserData(): SourceRepository?

    /** The listeners told each time the stored session changes. */
    fun getStateFlow(): SuspendList<UserDataUpdate>

    /** Forgets the session; false when its file could not be deleted. */
    suspend fun signOut(force: Boolean): Boolean

    /** Sends the device's languages to the backend for the account. */
    suspend fun syncLocales(target: String, overrideOldLocales: Boolean)

    /** Signs in (or changes the account's e-mail) with the code mailed to [email]. */
    suspend fun exchangeToken(email: String, token: String): SourceRepository

    /** Told when the stored session changes (signed in, refreshed or signed out). */
    interface UserDataUpdate {
        /** [accountInfo] is the new session (null once signed out); [statusChanged] whether its access changed. */
        fun onEventHandled(accountInfo: AccountInfo?, statusChanged: Boolean)
    }

    companion object {
        /** Who installed the launcher (the install source command's dump); Android 11 on. */
        fun installSourceInfo(packageManager: android.content.pm.PackageManager): android.content.pm.InstallSourceInfo =
            packageManager.getInstallSourceInfo(org.koin.core.context.GlobalContext.get().get<android.content.Context>().packageName)
    }
}
