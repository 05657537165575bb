/*
 * Suspending action that removes the captured key from the outer object's database key store; the
 * scope is unused.
 */
package app.di

import kotlinx.coroutines.CoroutineScope

class ClearKeyContinuation(
    private val outer: IconRestorer,
    private val key: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        outer.database.keyStore().remove(key)
    }
}
