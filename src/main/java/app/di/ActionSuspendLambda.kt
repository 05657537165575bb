/*
 * Runs DiffUtil.calculateDiff over the held item diff callback as a suspend function of a
 * coroutine scope.
 */
package app.di

import androidx.recyclerview.widget.DiffUtil
import kotlinx.coroutines.CoroutineScope

class ActionSuspendLambda(
    val diffCallback: ItemListAdapter.ItemDiffCallback,
) : suspend (CoroutineScope) -> DiffUtil.DiffResult {

    override suspend fun invoke(scope: CoroutineScope): DiffUtil.DiffResult {
        return DiffUtil.calculateDiff(diffCallback)
    }
}
