package app.di;

/**
 * What RegistryAction binds as DownloadQueue: DownloadQueueFactory builds it from the screens'
 * dependencies, and the home presenter takes it (HomePresenter.queue). No file reads a member of
 * it, so it holds what its definition resolves.
 */
public final class DownloadQueue {
    public final AppModule.Dependencies dependencies;

    public DownloadQueue(AppModule.Dependencies dependencies) {
        this.dependencies = dependencies;
    }
}
