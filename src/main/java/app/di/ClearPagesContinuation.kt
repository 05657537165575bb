/*
 * A suspending function object that clears the manager's database, ignoring the given coroutine
 * scope.
 */
package app.di

import kotlinx.coroutines.CoroutineScope

internal class ClearPagesContinuation(
    private val manager: FeedManager,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        manager.database.clear()
    }
}
