/*
 * Suppresses visibility checks so internal kotlinx.coroutines operator types can be used, then
 * collects an operator's upstream flow straight into a collector.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.di

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.ChannelFlowOperator
import kotlinx.coroutines.flow.internal.ChannelFlowOperatorImpl

/**
 * invoke throws ClassCastException unless action is a ChannelFlowOperatorImpl.
 */
class ChannelFlowUndispatchedCollect(
    private val action: ChannelFlowOperator<Any?, Any?>
) {

    // Collects the operator's upstream flow directly into the given collector.
    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        (action as ChannelFlowOperatorImpl<Any?>).flow.collect(collector)
    }
}
