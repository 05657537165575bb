/*
 * Builds a new ManagedComponent on every get() call. It pulls the context and the file, cache and
 * handler dependencies from their sources at that moment, not at construction.
 */
package app.di;

public final class DeferredFactory implements InstanceSource {
    public final InstanceSource cacheSource;
    public final InstanceSource configSource;
    public final InstanceSource contextSource;
    public final InstanceSource dataSource;

    public DeferredFactory(ContextHolder2 contextHolder2, InstanceSource dataSource, InstanceSource cacheSource, InstanceSource configSource) {
        this.contextSource = contextHolder2;
        this.dataSource = dataSource;
        this.cacheSource = cacheSource;
        this.configSource = configSource;
    }

    @Override // app.di.InstanceSource
    public final Object get() {
        // The casts throw ClassCastException if a source yields another type.
        return new ManagedComponent(((ContextHolder2) this.contextSource).getContext(), (FileManager) this.dataSource.get(), (CacheStore) this.cacheSource.get(), (ContextHandler) this.configSource.get());
    }
}
