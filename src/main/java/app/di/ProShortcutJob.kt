/*
 * Activates a Pro license of the given type for the cached account. When no account or account id
 * is cached, it shows the billing dialog through the BillingManager's dialog host instead.
 */
package app.di

import dralalio.launcher.backend.model.common.purchasing.ProLicenseType
import kotlin.coroutines.Continuation
import dralalio.launcher.dialog.DialogHost
import kotlinx.coroutines.CoroutineScope

class ProShortcutJob(
    val billing: BillingManager,
    val type: ProLicenseType,
    completion: Continuation<Any?>?
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    fun create(value: Any?, completion: Continuation<*>): ProShortcutJob =
        ProShortcutJob(billing, type, completion as Continuation<Any?>)

    @Suppress("HasPlatformType")
    override suspend operator fun invoke(p1: CoroutineScope) {
        invokeSuspend(Unit)
    }

    suspend fun invokeSuspend(result: Any?): Any {
        val account = billing.accountCache.accountInfo()
        val id = account?.accountId

        // Both the account and its id must be present, so an account with a null accountId also
        // falls through to the dialog.
        if (account != null && id != null) {
            BillingManager.activateLicense(billing, OfferRequest(account, id), type)
        } else {
            DialogHost.showDialog(billing.dialogs, BillingOnDone(billing))
        }

        return Unit
    }
}
