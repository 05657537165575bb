/*
 * Suspending action that reads the host's source, request and context when it runs, then loads
 * icons for that pack.
 */
package app.di

import kotlinx.coroutines.CoroutineScope

class LoadLayoutContinuation(private val host: DialogLoader) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val source = host.source
        source.loadIconsForPack(host.request, host.context)
    }
}
