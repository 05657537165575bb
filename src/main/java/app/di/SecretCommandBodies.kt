package app.di

import android.appwidget.AppWidgetProviderInfo
import dralalio.launcher.dialog.DialogHost
import dralalio.launcher.notification.NotificationAccessHelper
import dralalio.launcher.util.ServerConnectionException
import org.koin.core.Koin
import org.koin.core.component.get
import org.koin.core.context.GlobalContext

// The names that the secret commands' coroutine bodies (J36: StartupDelayTask, RefreshJob, PromoFetchCoroutine,
// DelayedStartLambda, LauncherCheckContinuation, NotificationSetupCoroutine, NotificationObserverCoroutine, JobAwaiter,
// DiagnosticsCoroutine) call, for what stands under other names.

/** "analyticsid": the analytics opt-in, collection and crash id. */
suspend fun DiagnosticsReporter.showAnalyticsDialog() = analyticsInfo()

/** "dumpusageinternal": the used apps by usage level. */
suspend fun DiagnosticsReporter.dumpUsageReport() = usageReport()

/** "dumpusageoflastweekinternal": the app starts of the last week. */
suspend fun DiagnosticsReporter.runChecks() = showUsageSummary()

/** The app starts of the last week (JobAwaiter's name for the same dump). */
suspend fun DiagnosticsReporter.dumpUsageSummary() = showUsageSummary()

/** "showapptagsinternal": the backend's tags of each app. */
suspend fun DiagnosticsReporter.launcherCheck() = dumpUsageLog()

/** The conditions of the web checkout offer (DiagnosticsCoroutine's name for "externalcheck"'s dump). */
suspend fun DiagnosticsReporter.runDiagnostics() = checkPrediction()

/** Back to the home list before a command's dialog (what the host calls refreshCurrent). */
fun HomeRepository.showInstallSource() = refreshCurrent()

/** "dumpneinternal": the notifications of the last two weeks, by app and channel. */
suspend fun NotificationAccessHelper.enqueue(shortcuts: ShortcutStore) = buildRecentNotificationsSummary(shortcuts)

/** "snoozed": the snoozed notifications. */
suspend fun NotificationAccessHelper.onShow() = showSnoozedNotifications()

/** The started Koin, as KoinAware.KoinHolder.requireKoin (the first commit's copy of Koin's global context) gives it. */
fun GlobalContext.requireKoin(): Koin = get()

/**
 * "orders" (StateCollector): the web shop's customer portal of the signed-in account, or the account dialog without
 * one, as the orders link opens it (OpenOrdersLambda). Koin gives this type for the command's lookup (KoinProvider7's
 * `Clock`, built by RegistryAction's DialogFactory); [dialogs] is Koin's one DialogHost, on which the account manager shows its own.
 */
suspend fun PayloadDialog.update(dialogs: DialogHost) {
    val accounts = GlobalContext.get().get<AccountManager>()
    val account = accounts.session.currentAccount() ?: return accounts.showAccountDialog()
    try {
        Opener.openUrl(accounts.context, accounts.mailService.fetchCustomerPortalUrl(account))
    } catch (e: ServerConnectionException) {
        accounts.errors.onError(e, null)
    }
}

/** The home widgets as the "resize" command reads them: the home widget feed (kind 5), whose items are LauncherWidgetViews. */
fun Navigator.currentState(): Feed = getModel()

/** Finds a placed widget's provider in the widget host service: null when its app widget id (spanX, as the widget host reads it) is bound to none. */
object WidgetMatcher {
    fun find(options: DialogOptions, widget: LauncherWidgetView): AppWidgetProviderInfo? = options.getAppWidgetInfo(widget.spanX)
}

/** The widget's new height in pixels, fitted into its resize range (the "resize" command's second number). */
fun LauncherWidgetView.updateWidgetId(height: Int) = setWidthPx(height)

/** Applies the widget's new height to its view and stores it (applySize). */
suspend fun LauncherWidgetView.applyTo(options: DialogOptions) = applySize(options)

/** The licence shown after the account's session is refreshed (PrefetchSuggestionsJob's name for "refreshaccountdata"'s dump). */
suspend fun DiagnosticsReporter.runLicenseCheck() = licenseInfo()

/** The account's sign-out, forced or not (StateCollectLambda's name for "signout"; AppDispatchers.refresh(force) is signOut). */
suspend fun DiagnosticsReporter.refresh(force: Boolean) = get<AppDispatchers>().refresh(force)

/** "installsource" (DelayedActionLambda's names): the reporter that shows who installed the launcher. */
val ItemHolderHost.installSource: DiagnosticsReporter get() = commandHelper

/** Who installed the launcher, in a dialog. */
suspend fun DiagnosticsReporter.show() = getApplicationSource()
