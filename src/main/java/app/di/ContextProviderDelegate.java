/*
 * Provider whose provide call builds a new PackageVersionCache from the context module's context
 * each time it is called.
 */
package app.di;

import android.content.Context;

public final class ContextProviderDelegate implements ValueProvider {
    public final ValueProvider delegate;

    public ContextProviderDelegate(ContextModule contextModule) {
        this.delegate = contextModule;
    }

    @Override
    public final Object provide() {
        Context context = ((ContextModule) this.delegate).getContext();
        return new PackageVersionCache(context);
    }
}
