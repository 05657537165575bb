/*
 * Suspend block that passes the screen's model to its resource provider's replaceIconsFlow,
 * ignoring the scope it receives.
 */
package app.di

import kotlinx.coroutines.CoroutineScope

class CacheUpdateCoroutine(val screen: LookScreen) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        screen.resourceProvider.replaceIconsFlow(screen.screenModel)
    }
}
