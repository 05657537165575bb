/*
 * Runs the loader on the collector while holding the model's lock, then persists the result and
 * deletes removed items.
 */
package app.di

import kotlinx.coroutines.CoroutineScope

class ChangeDispatchCoroutine (
    private val model: LauncherModel,
    private val loader: (LauncherModel.ResultCollector) -> Any?,
    private val collector: LauncherModel.ResultCollector,
    private val transaction: LauncherModel.ItemTransaction,
    private val result: LauncherModel.ResultCollector.Result
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(p1: CoroutineScope): Any? {
        return synchronized(model.lock) {
            // The loader's value is the return value; both transaction steps run before the lock
            // is released.
            loader(collector).also {
                transaction.persistResult(result)
                transaction.deleteRemovedItems(result)
            }
        }
    }
}
