/*
 * Holds the signed-in session for the app and keeps it consistent across memory, a private file,
 * preferences and listeners. The constructor starts from a boxed Result: a success seeds the
 * in-memory reference and may start a background refresh, and a failure starts a forced sign-out.
 * Refreshing, email token exchange and purchase verification each take the mutex and then call a
 * WhileLocked variant. That variant calls the server, maps failures to coded exceptions and passes
 * the returned token to persistUserData. persistUserData fetches the user data, validates it,
 * writes the file and keeps periodic refresh work scheduled; clearUserData deletes the file and
 * cancels that work.
 */
package app.di

import app.di.NiagaraldRefresh as WorkScheduler
import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import androidx.work.WorkManager
import dralalio.launcher.backend.model.common.account.AuthenticationResponse
import dralalio.launcher.util.DecException
import dralalio.launcher.util.HttpException
import dralalio.launcher.util.InvalidServerResponse
import dralalio.launcher.util.PvException
import dralalio.launcher.util.ServerConnectionException
import dralalio.launcher.util.ServerUnreachableException
import dralalio.launcher.util.VeException
import java.io.File
import java.util.Locale
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl
import okhttp3.Request
import timber.log.Timber
import dralalio.launcher.backend.model.common.ErrorResponse

class UserDataManager(
    // SaveContext's extra, which Java hands on as an Object: the migration's Result, boxed
    initialUserDataBoxed: Any?,
    scope: CoroutineScope,
    val apiService: RemoteConfig,
    val context: Context,
    val preferences: SharedPreferences,
    val sessionStore: ApiClient2,
    val sessionConfig: ClockSource
) : AppDispatchers {
    /**
     * Only the Result type is checked at runtime, so a non-Result extra fails here with
     * ClassCastException, while a wrong type argument is not detected.
     */
    @Suppress("UNCHECKED_CAST")
    private val initialUserData = initialUserDataBoxed as Result<SourceRepository?>
    val userDataFlow = SuspendList<AppDispatchers.UserDataUpdate>()
    val mutex = Mutex()
    /**
     * Starts as the migration's success value, or null when it failed. Reads need no lock; writes
     * go through updateUserData, which requires the mutex.
     */
    val userDataRef = AtomicReference<SourceRepository?>(initialUserData.getOrNull())

    init {
        val initialData = initialUserData.getOrNull()
        // A missing session never refreshes; a session whose token lacks either date is treated as
        // stale.
        var needsRefresh = false
        if (initialData != null) {
            val validity = initialData.token
            val expiresAt = validity.expiresAt
            var isFresh = false
            if (expiresAt != null) {
                val issuedAt = validity.issuedAt
                if (issuedAt != null) {
                    val expires = expiresAt.time
                    val issued = issuedAt.time
                    val now = System.currentTimeMillis()
                    // Stale once 80% of the lifetime has passed or when the dates are more than an hour off
                    isFresh = issued <= now + 3600000L && now - 3600000L <= expires &&
                        now <= ((expires - issued) * 0.8 + issued).toLong()
                }
            }
            needsRefresh = !isFresh
        }
        if (needsRefresh) {
            scope.launch {
                // Scheduling happens before the refresh attempt, so periodic work is registered
                // even if this one-off call fails.
                ensureStorageReady(context, apiService)
                try {
                    refreshSession()
                } catch (e: VeException) {
                    logError(e)
                }
            }
        }
        val initialError = initialUserData.exceptionOrNull()
        if (initialError != null) {
            // Throwables that are not Exceptions, such as Errors, are rethrown and make
            // construction fail; ordinary exceptions only trigger the forced sign-out.
            if (initialError !is Exception) {
                throw initialError
            }
            logError(initialError)
            scope.launch {
                signOut(true)
            }
        }
    }

    /** Whether the user should be asked to log in again. */
    override val needsReauthentication: Boolean
        get() {
            // Reading this property can write preferences: a stale flag is cleared whenever user
            // data is present.
            val needs = preferences.getBoolean(ASK_USER_TO_LOG_IN_AGAIN, false)
            if (needs && getUserData() != null) {
                // A user is logged in, so the flag is obsolete
                preferences.saveBoolean(ASK_USER_TO_LOG_IN_AGAIN, false)
                return false
            }
            return needs
        }

    override fun clearReauthFlag() {
        preferences.saveBoolean(ASK_USER_TO_LOG_IN_AGAIN, false)
    }

    override fun getStatus(): AccessFlags {
        // With no session, all three access flags are false, which is the same value
        // updateUserData compares against to detect status changes.
        return getUserData()?.access ?: AccessFlags(false, false, false)
    }

    /**
     * Provides current user data. Can be null depending on the logged in status.
     * Keep in mind that this might be stale data, as it is not invoking an API call to retrieve
     * the most recent user data. Refreshing must be triggered manually.
     */
    override fun getUserData(): SourceRepository? = userDataRef.get()

    /** The signed-in account is the stored session. */
    override fun currentAccount(): AccountInfo? = getUserData()

    override fun getStateFlow(): SuspendList<AppDispatchers.UserDataUpdate> = userDataFlow

    override suspend fun signOut(force: Boolean): Boolean {
        // Mutex from kotlinx is not reentrant, so callers already holding it must call
        // clearUserData directly instead of this method.
        return mutex.withLock {
            clearUserData(force)
        }
    }

    override suspend fun refreshSession() {
        mutex.withLock {
            refreshSessionWhileLocked()
        }
    }

    /** Requires [mutex] to be held. */
    suspend fun refreshSessionWhileLocked() {
        // With no session there is nothing to refresh, so it returns without any request or error.
        val userData = getUserData() ?: return
        val sessionId = userData.sessionId
        val deviceInfo = withContext(Dispatchers.Default, LoadDeviceInfoLambda(sessionConfig))
        val requestBuilder = Request.Builder()
        val urlBuilder = HttpUrl.Builder()
        UrlBuilderUtil.applyBaseUrl(urlBuilder, false)
        urlBuilder.addPathSegment("refresh-session")
        requestBuilder.url(urlBuilder.build())
        // The request carries both the device id and the current session id, which the server can
        // compare; a 400 response can report a mismatch between them.
        requestBuilder.applyHeaders(deviceInfo.deviceId, sessionId)
        val request = requestBuilder.build()
        val response: AuthenticationResponse
        try {
            response = withContext(Dispatchers.IO, StoreAuthResponseLambda(this, request)) as AuthenticationResponse
        } catch (e: ServerConnectionException) {
            if (e !is HttpException) {
                // Failures that are not HTTP errors map to 3 for an invalid server response and to
                // 0 for anything else.
                throw if (e is InvalidServerResponse) VeException(3, e) else VeException(0, e)
            }
            val statusCode = e.statusCode
            if (statusCode == 400) {
                // Only this reason clears the session; any other 400 keeps it and throws code 12.
                if ((e.body as ErrorResponse?)?.reason == "DEVICE_ID_SESSION_MISMATCH") {
                    clearUserData(true)
                    throw VeException(15, e)
                }
                throw VeException(12, e)
            }
            if (statusCode != 401) {
                // Example: 502 or 504 gives code 0, while 500 gives code 3; 401 falls through to
                // clear the session with code 14.
                throw if (statusCode != 502 && statusCode != 504) VeException(3, e) else VeException(0, e)
            }
            clearUserData(true)
            throw VeException(14, e)
        }
        // The refreshed token replaces the session only after persistUserData validates and writes
        // it.
        persistUserData(response.authToken, deviceInfo)
    }

    internal fun updateUserData(newUserData: SourceRepository?) {
        // isLocked tells only that some coroutine holds the mutex, not that the caller does.
        check(mutex.isLocked) { "Writing user data not allowed without holding mutex" }

        // A new session makes a pending "log in again" request obsolete; clearing to null leaves
        // the flag untouched.
        if (newUserData != null && needsReauthentication) {
            preferences.saveBoolean(ASK_USER_TO_LOG_IN_AGAIN, false)
        }

        val previousStatus =
            userDataRef.get()?.access ?: AccessFlags(false, false, false)
        val updatedStatus =
            newUserData?.access ?: AccessFlags(false, false, false)
        userDataRef.set(newUserData)
        // Listeners receive the new data, whether the access flags changed, and the new flags, so
        // they can ignore updates that leave access unchanged.
        userDataFlow.forEach(StoreAuthResponse(newUserData, previousStatus != updatedStatus, updatedStatus))
    }

    /** @return false if the user data file could not be deleted. */
    suspend fun clearUserData(force: Boolean): Boolean {
        // deletionFailed is true only when a SecurityException is thrown; a missing file counts as
        // success.
        val deletionFailed = withContext(Dispatchers.IO) {
            val userDataFile = File(context.filesDir, USER_DATA_FILE_NAME)
            try {
                if (userDataFile.exists()) {
                    userDataFile.delete()
                }
                false
            } catch (e: SecurityException) {
                logError(e)
                true
            }
        }
        if (deletionFailed) {
            // On failure the flag update and the work cancellation are both skipped, so the
            // scheduled refresh keeps running.
            return false
        }
        // force is handed on to SetAskLoginAgainLambda on the main dispatcher together with this
        // manager.
        withContext(Dispatchers.Main, SetAskLoginAgainLambda(this, force))
        WorkManager.getInstance(context).cancelUniqueWork(USER_DATA_REFRESH_WORK_NAME)
        return true
    }

    override suspend fun syncLocales(
        target: String,
        overrideOldLocales: Boolean
    ) {
        val sessionListener = context.resources.configuration

        // From Android N the full locale list is used, with English if it is empty; older versions
        // expose only one locale.
        val allSupportedLocales = if (FeatureFlags.isAtLeastN) {
            sessionListener.locales.toArrayList().ifEmpty {
                // Fall back to English
                listOf(Locale.ENGLISH)
            }
        } else {
            listOf(sessionListener.locale)
        }
        // The sending runs on the IO dispatcher without taking the mutex.
        withContext(
            Dispatchers.IO,
            { VerifyEmailSender(this@UserDataManager, target, allSupportedLocales, overrideOldLocales).send() }
        )
    }

    /** Fetches the user data for the given session token and stores it. */
    suspend fun persistUserData(token: String, deviceInfo: KeyProvider): SourceRepository {
        val userData: SourceRepository
        try {
            userData = withContext(Dispatchers.IO, SessionRequestLambda(token, deviceInfo))
        } catch (e: DecException) {
            // A failure to decode the fetched data is reported as code 4.
            throw VeException(4, e)
        }
        if (FileReader.isTimeInvalid(userData.token)) {
            // Data whose token dates fail FileReader.isTimeInvalid is rejected with code 2 before
            // anything is written.
            throw VeException(2, null)
        }
        val currentData = getUserData()
        // The data may replace only the session of the same user; a different userId also yields
        // code 4 and keeps the current session.
        if (currentData != null && userData.userId != currentData.userId) {
            throw VeException(4, null)
        }
        ensureStorageReady(context, apiService)
        val userDataFile = File(context.filesDir, USER_DATA_FILE_NAME)
        // The file is written before the in-memory state is reset on the main dispatcher, so a
        // write failure (code 5) leaves memory unchanged.
        val written = withContext(Dispatchers.IO, WriteUserDataLambda(userDataFile, userData))
        if (!written) {
            throw VeException(5, null)
        }
        withContext(Dispatchers.Main, ResetSessionLambda(this, userData))
        Timber.i("Successfully persisted user data for " + userData.userId + " with " + userData.access)
        return userData
    }

    @Throws(VeException::class)
    override suspend fun exchangeToken(email: String, token: String): SourceRepository {
        return mutex.withLock {
            exchangeTokenWhileLocked(email, token)
        }
    }

    /** Requires [mutex] to be held. */
    @Throws(VeException::class)
    suspend fun exchangeTokenWhileLocked(email: String, token: String): SourceRepository {
        val existingData = getUserData()
        // The user is already logged in with this address
        if (existingData != null && existingData.email == email) {
            return existingData
        }

        val deviceInfo = withContext(Dispatchers.Default, LoadDeviceInfoLambda(sessionConfig))
        val response: AuthenticationResponse
        try {
            // Without a session the request goes to sign-in/email with no session id; with one it
            // goes to email and carries the current session id.
            response = if (existingData == null) {
                val urlBuilder = HttpUrl.Builder()
                UrlBuilderUtil.applyBaseUrl(urlBuilder, false)
                urlBuilder.addPathSegment("sign-in")
                urlBuilder.addPathSegment("email")
                val url = urlBuilder.build()
                withContext(
                    Dispatchers.IO,
                    SignInLambda(this, url, email, token, deviceInfo.deviceId, null)
                )
            } else {
                val urlBuilder = HttpUrl.Builder()
                UrlBuilderUtil.applyBaseUrl(urlBuilder, false)
                urlBuilder.addPathSegment("email")
                val url = urlBuilder.build()
                withContext(
                    Dispatchers.IO,
                    SignInLambda(this, url, email, token, deviceInfo.deviceId, existingData.sessionId)
                )
            }
        } catch (e: ServerUnreachableException) {
            throw VeException(0, e)
        } catch (e: ServerConnectionException) {
            throw VeException(3, e)
        }

        val userData = persistUserData(response.authToken, deviceInfo)
        // The fetched data has already been persisted when this check fails, so the new session
        // stays in place even though code 3 is thrown.
        if (userData.email != email) {
            throw VeException(3, IllegalStateException("mail address mismatch"))
        }
        return userData
    }

    override suspend fun verifyPurchase(purchaseInfo: PurchaseInfo) {
        mutex.withLock {
            verifyPurchaseWhileLocked(purchaseInfo)
        }
    }

    /** Requires [mutex] to be held. */
    suspend fun verifyPurchaseWhileLocked(purchaseInfo: PurchaseInfo) {
        val deviceInfo = withContext(Dispatchers.Default, LoadDeviceInfoLambda(sessionConfig))
        val response: AuthenticationResponse
        try {
            val userData = getUserData()
            // Mirrors exchangeTokenWhileLocked: sign-in/play-purchase without a session,
            // play-purchase with the current session id.
            response = if (userData == null) {
                val urlBuilder = HttpUrl.Builder()
                UrlBuilderUtil.applyBaseUrl(urlBuilder, false)
                urlBuilder.addPathSegment("sign-in")
                urlBuilder.addPathSegment("play-purchase")
                val url = urlBuilder.build()
                withContext(
                    Dispatchers.IO,
                    VerifyPurchaseLambda(this, url, purchaseInfo, deviceInfo.deviceId, null)
                )
            } else {
                val urlBuilder = HttpUrl.Builder()
                UrlBuilderUtil.applyBaseUrl(urlBuilder, false)
                urlBuilder.addPathSegment("play-purchase")
                val url = urlBuilder.build()
                withContext(
                    Dispatchers.IO,
                    VerifyPurchaseLambda(this, url, purchaseInfo, deviceInfo.deviceId, userData.sessionId)
                )
            }
        } catch (e: ServerConnectionException) {
            if (e !is HttpException) {
                throw if (e is InvalidServerResponse) {
                    PvException(3, purchaseInfo, e)
                } else {
                    PvException(0, purchaseInfo, e)
                }
            }
            val statusCode = e.statusCode
            if (statusCode != 400) {
                // Any HTTP status other than 400 maps like refreshSession: 502 and 504 give 0,
                // others give 3.
                throw if (statusCode != 502 && statusCode != 504) {
                    PvException(3, purchaseInfo, e)
                } else {
                    PvException(0, purchaseInfo, e)
                }
            }
            // For a silent restore every 400 rejection is swallowed, so nothing is persisted and
            // the caller sees normal completion.
            if (purchaseInfo.isSilentRestore()) {
                return
            }
            val reason = when ((e.body as ErrorResponse?)?.reason) {
                "DEVICE_ID_SESSION_MISMATCH" -> {
                    // As in refreshSession, a device and session mismatch clears the stored
                    // session before code 15 is thrown.
                    clearUserData(true)
                    15
                }
                "INVALID_SKU_FORMAT" -> 10
                "INVALID_PURCHASE_TOKEN" -> 13
                "SKU_DATABASE_MISMATCH" -> 12
                else -> 12
            }
            throw PvException(reason, purchaseInfo, e)
        }

        try {
            persistUserData(response.authToken, deviceInfo)
        } catch (e: VeException) {
            // Persistence failures keep their VeException code and cause but are rewrapped with
            // the purchase attached.
            throw PvException(e.code, purchaseInfo, e.cause)
        }
    }

    /**
     * Keeps the periodic session refresh scheduled (RefreshNiagaraldUserDataWorker, at the remote
     * config's niagarald_jwt_refresh_interval) while a session is kept; signing out cancels it.
     */
    private suspend fun ensureStorageReady(context: Context, config: RemoteConfig) {
        WorkScheduler.refreshNiagaraldUserData(context, config)
    }

    companion object {
        /**
         * Computed once when the class is loaded, from the build's manufacturer and model strings.
         */
        val deviceName = "${Build.MANUFACTURER} ${Build.MODEL}"

        private const val ASK_USER_TO_LOG_IN_AGAIN = "dralalio.launcher.key.ASK_USER_TO_LOG_IN_AGAIN"
        /**
         * The session file lives directly in the app's private files directory; persistUserData
         * writes it and clearUserData deletes it under this name.
         */
        private const val USER_DATA_FILE_NAME = "niagarald_data"
        /**
         * clearUserData cancels the unique work registered under this name when the session is
         * cleared.
         */
        private const val USER_DATA_REFRESH_WORK_NAME = "NiagaraldUserDataRefreshWork.Periodically"
    }
}
