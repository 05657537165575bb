/*
 * Suspending action that returns the dispatcher's existing item for the given LocationSource; the
 * scope argument plays no part.
 */
package app.di

import kotlinx.coroutines.CoroutineScope

class ShortcutLoadAction(private val service: NougatShortcutController, private val track: LocationSource) : suspend (CoroutineScope) -> Any? {
    override suspend operator fun invoke(scope: CoroutineScope): Any? = service.dispatcher.getExistingItem(track)
}
