/*
 * Runs the suspend action with the scope as its receiver and the collector as its argument,
 * inlined at each call site.
 */
package app.di

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

internal suspend inline fun scopedFlowBlock(
    scope: CoroutineScope,
    collect: FlowCollector<Any>,
    action: suspend CoroutineScope.(FlowCollector<Any>) -> Unit,
) = scope.action(collect)
