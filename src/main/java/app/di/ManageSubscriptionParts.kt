package app.di

import android.content.Context
import dralalio.launcher.dialog.SelectionSheet
import dralalio.launcher.dialog.SurveyDialogs
import dralalio.launcher.ui.LauncherPage
import kotlinx.coroutines.CoroutineScope

/*
 * The membership sheet's "Manage" item of a web (billing) account: the first commit's PurchaseRequestFunction, which
 * launches RequestPurchaseJob (the customer portal's link opened), under the names MembershipMenuAction and the job use.
 */

/** MembershipMenuAction's `ManageSubscriptionAction(screen, presenter, account, builder)`: PurchaseRequestFunction on the sheet's builder. */
fun ManageSubscriptionAction(
    screen: LauncherPage,
    presenter: ProPurchasePresenter2,
    account: AccountInfo,
    builder: SurveyDialogs<*>.Builder,
) = PurchaseRequestFunction(screen, presenter, account, builder as SelectionSheet<Int>.Selection)

/** The job's `presenter.launchConfig`: the web purchase backend. */
val ProPurchasePresenter2.launchConfig: Billing get() = purchaseEvents

/** The customer portal's address for the account (`getManageUrl`). */
suspend fun Billing.getManageUrl(account: AccountInfo): String? = fetchCustomerPortalUrl(account)

/** The job's `presenter.tracker`: the error report. */
val ProPurchasePresenter2.tracker: ErrorReporter get() = ErrorReporter

/** Opens [url] in the browser (Opener). */
fun Context.openUrl(url: String) = Opener.open(this, url)

/** The job as the block CoroutineLauncher launches for Java callers. */
fun RequestPurchaseJob.asBlock(): suspend CoroutineScope.() -> Unit = { run() }
