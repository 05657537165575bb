package app.di;

/**
 * What RegistryAction binds as WidgetService (ServiceFactory builds it). Declared nowhere in the first commit; no file
 * looks it up or calls a member of it, so it only holds what its definition looks up.
 */
public final class WidgetService {
    public final WidgetHost.WidgetRegistry registry;
    public final HtmlFetcher htmlFetcher;
    public final JsonFetcher jsonFetcher;
    public final PageLoader2 pageLoader;
    public final RegisterOptions registerOptions;
    public final WidgetSettings2 settings;
    public final WidgetPreferences preferences;

    public WidgetService(WidgetHost.WidgetRegistry registry, HtmlFetcher htmlFetcher, JsonFetcher jsonFetcher,
            PageLoader2 pageLoader, RegisterOptions registerOptions, WidgetSettings2 settings,
            WidgetPreferences preferences) {
        this.registry = registry;
        this.htmlFetcher = htmlFetcher;
        this.jsonFetcher = jsonFetcher;
        this.pageLoader = pageLoader;
        this.registerOptions = registerOptions;
        this.settings = settings;
        this.preferences = preferences;
    }
}
