/*
 * Suspends until the receiving ChannelFlow's collectTo finishes with the given scope.
 */
package app.di

internal suspend fun ChannelFlow<Any>.ChannelFlowCollectSuspendLambda(value: CoroutineScope): Unit =
    collectTo(value)
