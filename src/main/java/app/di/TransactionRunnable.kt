/*
 * Lets a suspending caller run a block on whatever thread executes this Runnable: that thread
 * stays blocked while the block runs, and the block's result resumes the waiting continuation. Any
 * throwable, from the block or from runBlocking itself, goes to cancel instead of propagating out
 * of run.
 */
package app.di

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

internal class TransactionRunnable(
    private val database: CoroutineContext,
    private val continuation: CancellableContinuation<Any>,
    private val context: AppDatabase,
    private val block: suspend CoroutineScope.() -> Any,
) : Runnable {
    override fun run() {
        try {
            // The block runs on the blocking scope's dispatcher, tagged with a transaction
            // element and a thread-local element keyed by that element's identity hash.
            runBlocking(database.minusKey(ContinuationInterceptor)) {
                // The interceptor was removed from the given context, so runBlocking installs its
                // own event loop here and this lookup cannot be null.
                val dispatcher = this.coroutineContext[ContinuationInterceptor]!!
                val transactionElement = TransactionThreadElement(dispatcher)
                continuation.resume(
                    withContext(
                        dispatcher +
                                transactionElement +
                                TypeKey(System.identityHashCode(transactionElement), context.threadLocal),
                        block
                    )
                )
            }
        } catch (ex: Throwable) {
            continuation.cancel(ex)
        }
    }
}
