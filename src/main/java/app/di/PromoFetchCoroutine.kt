/*
 * When launched in a coroutine scope, it runs runChecks on the host's commandHelper and does
 * nothing else.
 */
package app.di

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

// Runs the host's pending checks
class PromoFetchCoroutine(
    private val host: ItemHolderHost,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        host.commandHelper.runChecks()
    }
}
