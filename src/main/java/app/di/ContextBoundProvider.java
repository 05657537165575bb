/*
 * Factory whose get() builds a new ContextBoundObject on every call, asking both providers for
 * their values at that moment rather than when the factory is constructed.
 */
package app.di;

import android.content.Context;

public final class ContextBoundProvider implements ObjectFactory {
    public final TypedProvider<Context> contextProvider;
    public final TypedProvider<ContextData> dataProvider;

    public ContextBoundProvider(ContextProvider contextProvider, ContextDataProvider dataProvider) {
        this.contextProvider = contextProvider;
        this.dataProvider = dataProvider;
    }

    @Override
    public final Object get() {
        return new ContextBoundObject(this.contextProvider.get(), this.dataProvider.get());
    }
}
