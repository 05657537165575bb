package app.di

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.internal.ChannelFlow

// Starts the producer in a channel of the flow's capacity and drains it into the collector.
@OptIn(InternalCoroutinesApi::class)
suspend fun <T> ChannelFlow<T>.collect(collector: FlowCollector<T>): Unit = coroutineScope {
    // coroutineScope keeps the producer as a child, so it is cancelled if collection fails or
    // stops.
    collector.emitAll(produceImpl(this))
}
