package app.di

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The search page's polling as the block DiscountRefreshLambda launches in the page's scope: [startPolling] for the
 * page (waits, at most a minute, until the server answers, then asks for the suggestions again). Its continuation
 * argument is the one a Java caller passes to a new block (none: the launch gives its own).
 */
class PollingCoroutine(
    private val provider: SearchSuggestionsProvider,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = provider.startPolling()
}
