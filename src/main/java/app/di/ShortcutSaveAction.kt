/*
 * Suspending action returning the dispatcher's existing item for the destination, using the same
 * lookup as ShortcutLoadAction.
 */
package app.di

import kotlinx.coroutines.CoroutineScope

class ShortcutSaveAction(private val service: NougatShortcutController, private val destination: LocationSource) : suspend (CoroutineScope) -> Any? {
    override suspend operator fun invoke(scope: CoroutineScope): Any? = service.dispatcher.getExistingItem(destination)
}
