/*
 * Continuation that, once a FetchResult arrives, starts a client refresh and a fetch and hands
 * both payloads to Results.whenAll; a null result instead yields Results.forValue(null) and starts
 * neither. The delegate config supplies the client, its fetcher and the useKey flag.
 */
package app.di;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executor;

public final class CombinedFetchFunction implements TaskContinuation {
    public final Executor executor;
    public final String key;
    public final FetchConfig delegate;

    public CombinedFetchFunction(final FetchConfig delegate, final Executor executor, final String key) {
        this.delegate = delegate;
        this.executor = executor;
        this.key = key;
    }

    @Override
    public final ResultPayload continueWith(final Object o) {
        // The cast throws ClassCastException for anything other than a FetchResult or null.
        final FetchResult fetchResult = (FetchResult)o;
        ResultPayload resultPayload;
        if (fetchResult == null) {
            resultPayload = Results.forValue(null);
        }
        else {
            // The key is only passed on when the config asks for it.
            final ResultPayload[] array = { ClientTasks.refresh(this.delegate.client), this.delegate.client.fetcher.fetch(this.delegate.useKey ? this.key : null, this.executor) };
            resultPayload = Results.whenAll((List)Arrays.asList(array));
        }
        return resultPayload;
    }
}
