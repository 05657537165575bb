package app.di;

/**
 * Schedules the page loader's jobs; SimpleServiceDefinition builds it from the page loader.
 */
public final class JobSchedulerImpl {
    public final PageLoader pageLoader;

    public JobSchedulerImpl(PageLoader pageLoader) {
        this.pageLoader = pageLoader;
    }
}
