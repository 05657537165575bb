package app.di

import dralalio.launcher.backend.model.common.purchasing.ProLicenseType
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class ProShortcutJob(
    val billing: BillingManager,
    val type: ProLicenseType,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any> {
    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        ProShortcutJob(billing, type, completion as Continuation<Any?>) as Continuation<Unit>

    @Suppress("HasPlatformType")
    override suspend operator fun invoke(p1: CoroutineScope, p2: Continuation<Unit>) =
        (create(p1, p2) as ProShortcutJob).invokeSuspend(Unit)

    override suspend fun invokeSuspend(result: Any?): Any {
        // A null account and an account with a null id both take the dialog path.
        val account = billing.prefs.accountInfo()
        val id = account?.accountId

        // The license is only activated when both the account and its id are present; otherwise a
        // dialog is shown instead.
        if (account != null && id != null) {
            BillingManager.activateLicense(billing, OfferRequest(account, id), type)
        } else {
            DialogHost.showDialog(billing.dialogs, BillingOnDone(billing))
        }

        return Unit
    }
}
