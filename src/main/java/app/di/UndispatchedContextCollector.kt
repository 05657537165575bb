/*
 * Forwards each value to a wrapped collector under a fixed coroutine context without dispatching.
 * emit applies the context's state, starts the downstream emit directly on the caller's stack, and
 * restores the earlier state afterward.
 */
package app.di

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.FlowCollector

internal class UndispatchedContextCollector<T>(
    private val collector2: FlowCollector<T>,
    private val context: CoroutineContext
) : FlowCollector<T> {

    /**
     * Computed once at construction and reused by every emit.
     */
    private val contextFold = context.fold(0, ::countOrElement)

    private val innerContinuation: suspend (T) -> Unit = { value ->
        collector2.emit(value)
    }

    override suspend fun emit(value: T) {
        suspendCoroutineUninterceptedOrReturn<Unit> { uCont ->
            val toRestore = updateState(context, contextFold)
            try {
                // Runs the downstream in the emit context without dispatching
                innerContinuation.startCoroutineUninterceptedOrReturn(value, StackFrameContinuation(uCont, context))
            } finally {
                // Runs even if the downstream emit throws, so the caller's state is always
                // restored.
                restoreState(context, toRestore)
            }
        }
    }
}
