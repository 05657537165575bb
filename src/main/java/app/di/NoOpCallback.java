/*
 * Shared continuation that ignores every result it is resumed with and reports an empty coroutine
 * context.
 */
package app.di;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public final class NoOpCallback implements Continuation<Object> {
    public static final NoOpCallback instance = new NoOpCallback();

    @Override
    public final void resumeWith(Object obj) {
    }

    @Override
    public final CoroutineContext getContext() {
        return EmptyCoroutineContext.INSTANCE;
    }
}
