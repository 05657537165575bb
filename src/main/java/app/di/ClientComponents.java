/*
 * Bundles seven collaborators (page loader, client callbacks, repository listener, cache store,
 * coroutine scope holder, error reporter and navigation provider) into one holder whose final
 * fields are set once in the constructor.
 */
package app.di;

public final class ClientComponents {
    public final PageLoader scopes;
    public final ClientCallbacks callbacks;
    public final RepositoryListener listener;
    public final CacheStore executor;
    public final CoroutineScopeHolder options;
    public final ErrorReporter context;
    public final NavigationProvider handler;

    /**
     * Fields are assigned in argument order, so scopes holds the PageLoader and handler holds the
     * NavigationProvider.
     */
    public ClientComponents(PageLoader pageLoader, ClientCallbacks clientCallbacks, RepositoryListener repositoryListener, CacheStore cacheStore, CoroutineScopeHolder coroutineScopeHolder, ErrorReporter errorReporter, NavigationProvider navigationProvider) {
        this.scopes = pageLoader;
        this.callbacks = clientCallbacks;
        this.listener = repositoryListener;
        this.executor = cacheStore;
        this.options = coroutineScopeHolder;
        this.context = errorReporter;
        this.handler = navigationProvider;
    }
}
