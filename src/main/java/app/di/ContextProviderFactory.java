/*
 * Supplies a ContextBoundProvider built from the stored Context, the dependencies' name and the
 * PluginSettings registered with them.
 */
package app.di;

import android.content.Context;

public final class ContextProviderFactory implements Supplier {
    public final Context context;
    public final ProviderDependencies dependencies;

    public ContextProviderFactory(ProviderDependencies dependencies, Context context) {
        this.dependencies = dependencies;
        this.context = context;
    }

    @Override
    public final Object get() {
        ProviderDependencies deps = this.dependencies;
        String name = deps.getName();
        PluginSettings settings = (PluginSettings) deps.registry.get(PluginSettings.class);
        return new ContextBoundProvider(this.context, name, settings);
    }
}
