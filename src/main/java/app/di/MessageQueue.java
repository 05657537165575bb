/*
 * Receiving side of a message channel: suspending receive and receiveCatching, iteration over
 * results, and cancellation with a cause.
 */
package app.di;

import java.util.concurrent.CancellationException;

public interface MessageQueue<E>
{
    void cancel(CancellationException e);
    Object receive(ResultCallback4<? super E> continuation);
    MessageIterator<MessageResult<E>> iterator();
    Object receiveCatching(ResultCallback4<? super MessageResult<? extends E>> continuation);
}
