/*
 * Declares a coroutine-style request handler and a provider that supplies a factory.
 */
package app.di;

import kotlin.coroutines.Continuation;

public interface Interceptor {
    Object handle(Request request, Continuation continuation);

    public interface Provider {
        Factory getFactory();
    }
}
