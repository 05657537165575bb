package app.di

import dralalio.launcher.util.ServerConnectionException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

// The deep links' coroutines (J37), each started on the HOME activity's lifecycle scope. The
// continuation argument is the decompiled call's (null: a fresh start).

/** The orders route: the web shop's customer portal of the signed-in account, or the sign-in without an account. */
class OpenOrdersLambda(private val links: DeepLinkHandler, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val accounts = links.authManager.accounts
        val account = accounts.session.currentAccount() ?: return accounts.showAccountDialog()
        try {
            Opener.openUrl(links.context, accounts.mailService.fetchCustomerPortalUrl(account))
        } catch (e: ServerConnectionException) {
            accounts.errors.onError(e, null)
        }
    }
}

/**
 * The sign-in route with the e-mail and the code the verification mail's link carries (the first
 * commit's DeepLinkHandler names it SignInLambda, as UserDataManager names its sign-in request).
 */
class LinkSignInLambda(
    private val links: DeepLinkHandler,
    private val email: String,
    private val code: String,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = links.authManager.accounts.requestEmailVerification(email, code)
}

/**
 * SuspendStartLambda's names for the deep links (its `startAppOpen`): the review is made by the link's
 * review factory on the link's scope, and the usage cards open over the HOME activity's screens
 * (Koin's ScreenStack) with the link's usage-page services (ListSelection).
 */
typealias YearInReviewCoordinator = DeepLinkHandler
val DeepLinkHandler.repositoryFactory: ListItemFactory get() = itemFactory
val DeepLinkHandler.cadenceRepository: CoroutineScope get() = scope
val DeepLinkHandler.useCase: ScreenStack get() = org.koin.core.context.GlobalContext.get().get()
val DeepLinkHandler.appShortcutsViewModel: ListSelection get() = featureFlags
