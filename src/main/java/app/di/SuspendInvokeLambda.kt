/*
 * When invoked as a suspend function, has the host's presenter create content for the host's
 * activity.
 */
package app.di

import kotlinx.coroutines.CoroutineScope

class SuspendInvokeLambda(val host: UnlockedPurchaseView) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        host.presenter.createContent(host.activity)
    }
}
