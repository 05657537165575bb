/*
 * Creates a new unlimited-capacity channel on each invocation, returned as Any.
 */
package app.di

import kotlinx.coroutines.channels.Channel

object UnlimitedChannelFactory: () -> Any {
    override fun invoke(): Any = Channel<Any>(Channel.Factory.UNLIMITED);
}
