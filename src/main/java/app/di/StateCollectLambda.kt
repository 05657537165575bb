/*
 * Ignores the scope and calls refresh(false) on the commandHelper.
 */
package app.di

import kotlinx.coroutines.CoroutineScope

class StateCollectLambda(
    val analytics: ItemHolderHost
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        analytics.commandHelper.refresh(false)
    }
}
