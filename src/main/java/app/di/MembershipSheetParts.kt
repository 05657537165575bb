package app.di

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Toast
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import dralalio.launcher.R
import dralalio.launcher.dialog.SurveyDialogs
import dralalio.launcher.dialog.addActionRow
import dralalio.launcher.ui.LauncherBaseActivity
import dralalio.launcher.util.ServerConnectionException
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/*
 * The membership sheet's (MembershipMenuAction's) names for what stands in the project under other
 * names, and its item actions: switch the subscription's period, manage a web purchase, add or change
 * the account's e-mail address, sign out, help.
 */

/** The subscription is one that Play manages (a monthly, yearly or other Play plan). */
val ProPurchasePresenter2.SubscriptionState.isManagedByPlay: Boolean
    get() = hasSubscription

/** The account session service (the presenter's AppDispatchers, which UserDataManager implements). */
val ProPurchasePresenter2.accountRepository: AppDispatchers
    get() = errorReporter

/** The account's dialogs: sign-in, e-mail, sign-out (the presenter's AccountManager). */
val ProPurchasePresenter2.accountManager: AccountManager
    get() = appPreferences

/** Signing out, asked from the membership sheet (AccountManager.refreshAccount: a Pro account is asked to confirm). */
suspend fun AccountManager.monitorAccountStateChange() = refreshAccount()

/** An error logged with its message (the app's log). */
object ErrorLog {
    fun logError(error: Throwable, message: String) = app.di.logError(error, message)

    /** The same log under the names WallpaperPaletteLoader calls it. */
    @JvmStatic
    fun logWithMessage(error: Throwable, message: String) = logError(error, message)

    @JvmStatic
    fun log(error: Throwable) = ErrorReporter.log(error)
}

/** A sheet item with an icon and an action and no selection indicator, described by a resource or a text. */
fun <ItemId> SurveyDialogs<ItemId>.Builder.addItem(
    key: ItemId,
    titleRes: Int,
    descriptionRes: Int = 0,
    description: CharSequence? = null,
    iconView: Function3<*, *, *, *>? = null,
    onSelected: Function1<*, *>? = null,
) = addActionRow(key, titleRes, null, descriptionRes, description, iconView, onSelected)

/** The account action a view asks for (the membership sheet's add-e-mail item). */
interface ViewActionListener {
    suspend fun onViewAction()
}

/** Runs the listener's action; [completion], when given, is resumed when it is done. */
class ViewActionCoroutine(
    private val listener: ViewActionListener,
    private val completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        listener.onViewAction()
        completion?.resume(Unit)
    }
}

/** The sheet's sign-out: the presenter's startup() asks the account manager to sign out. */
class StartupCoroutine(
    private val presenter: ProPurchasePresenter2,
    private val completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        presenter.startup()
        completion?.resume(Unit)
    }
}

/** Switches a monthly subscription to yearly or back (ProPurchasePresenter2.switchSubscriptionPeriod); a failure is reported and toasted. */
class SubscriptionToggleAction(
    private val screen: LauncherBaseActivity,
    private val presenter: ProPurchasePresenter2,
) : (View?) -> Unit {
    override fun invoke(view: View?) {
        screen.lifecycleScope.launch {
            try {
                presenter.switchSubscriptionPeriod(screen)
            } catch (e: ProPurchasePresenter2.PurchaseException) {
                ErrorReporter.report(e)
                Toast.makeText(screen, R.string.error_unknown, Toast.LENGTH_LONG).show()
            }
        }
    }
}

/** Changes the account's e-mail address: the e-mail dialog with the current address (AccountManager.showAccountDialog). */
class ChangeEmailAction(
    private val screen: LauncherBaseActivity,
    private val presenter: ProPurchasePresenter2,
) : (View?) -> Unit {
    override fun invoke(view: View?) = presenter.accountManager.showAccountDialog()
}

/** The sheet's help item: opens the help pages. */
class ItemClickJob(
    private val sheet: SurveyDialogs<Int>.Builder,
    private val completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        Opener.open(sheet.context, "https://support.example")
        completion?.resume(Unit)
    }
}
