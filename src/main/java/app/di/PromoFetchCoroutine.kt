package app.di

import kotlinx.coroutines.CoroutineScope

// Runs the host's pending checks
class PromoFetchCoroutine(
    private val host: ItemHolderHost,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        host.commandHelper.runChecks()
    }
}
