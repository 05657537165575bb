/*
 * Job that also accepts offered results and can be received from or selected on, with each path
 * handed to the inherited Job2 machinery. The constructor attaches the given source.
 */
package app.di;

import kotlin.coroutines.Continuation;

public final class ChannelImpl<T> extends Job2 implements ResultSink<T>, SelectableResult<T> {

    public ChannelImpl(FutureSource source) {
        super(true);
        attachSource(source);
    }

    // Retries while the state update asks for a retry.
    @Override
    public final boolean offer(T info) {
        while (true) {
            Object state = currentState();
            Object result = tryOffer(state, info);
            if (result == JsonSupport.COMPLETING_ALREADY) {
                return false;
            } else if (result == JsonSupport.COMPLETING_WAITING_CHILDREN || result != JsonSupport.COMPLETING_RETRY) {
                return true;
            }
        }
    }

    @Override
    public final void subscribe(SelectionHandle metadata, SelectCallback bundle) {
        subscribeImpl(metadata, bundle);
    }

    @Override
    public final Object receive(Continuation<? super T> continuation) {
        return receiveSuspend((Continuation) continuation);
    }

}
