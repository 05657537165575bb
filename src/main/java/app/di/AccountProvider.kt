package app.di

import android.content.Intent
import android.provider.Settings
import android.view.View
import androidx.lifecycle.lifecycleScope
import dralalio.launcher.ui.AccessDeniedActivity
import dralalio.launcher.ui.AccessRefreshCoroutine
import kotlinx.coroutines.launch
import org.koin.android.ext.android.get

/**
 * The account as the access-denied screen (AccessDeniedActivity) sees it: the stored session and the
 * store that tells its listeners when it changes. It is the account session service (AppDispatchers,
 * which UserDataManager implements) under the screen's names.
 */
interface AccountProvider {
    /** The stored session; null when nobody is signed in. */
    val accountInfo: AccountInfo?

    /** The listeners told each time the stored session changes. */
    val accountStore: SuspendList<AppDispatchers.UserDataUpdate>

    /** Told when the stored session changes: [onStateChanged] with the new session (null once signed out). */
    interface Listener : AppDispatchers.UserDataUpdate {
        fun onSessionChanged(session: Session)

        fun onStateChanged(state: AccountInfo?, newAccount: Boolean)

        override fun onEventHandled(accountInfo: AccountInfo?, statusChanged: Boolean) {
            accountInfo?.let { onSessionChanged(it.session) }
            onStateChanged(accountInfo, statusChanged)
        }
    }
}

/** What a session grants, with its dates checked against the clock. */
typealias Session = AccessFlags

/** The session is past its dates (AccessFlags.timeInvalid). */
val Session.expired: Boolean
    get() = timeInvalid

/** The access the stored session grants. */
val AccountInfo.session: Session
    get() = access

/** A listener of the stored session's changes (AccountProvider.accountStore). */
fun SuspendList<AppDispatchers.UserDataUpdate>.addListener(listener: AppDispatchers.UserDataUpdate) = addItem(listener)

/** The screen's refresh: the account's session refreshed with the backend (AppDispatchers.refreshSession). */
typealias AccessRepository = AppDispatchers

suspend fun AccessRepository.refresh() = refreshSession()

/** The screen's sign-in: asks for the account's e-mail address when nobody is signed in (AccountManager.ensureSignedIn). */
class AccessChecker(private val activity: AccessDeniedActivity) {
    suspend fun check() = activity.get<AccountManager>().ensureSignedIn()
}

/** The screen's "Refresh access" button: refreshes the session in the screen's scope (AccessRefreshCoroutine). */
class RefreshAccessClickListener(private val activity: AccessDeniedActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.lifecycleScope.launch { AccessRefreshCoroutine(activity).invoke(this) }
    }
}

/** The screen's "Switch launcher" button: the system's choice of home app. */
class SwitchLauncherClickListener(private val activity: AccessDeniedActivity, private val button: View) : View.OnClickListener {
    override fun onClick(view: View) {
        ActivityLauncher.launch(activity, Intent(Settings.ACTION_HOME_SETTINGS), button)
    }
}
