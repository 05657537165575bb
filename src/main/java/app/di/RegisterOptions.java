package app.di;

/**
 * What RegistryAction binds as RegisterOptions (ModelFactory builds it; ServiceFactory hands it to WidgetService).
 * Declared nowhere in the first commit; no file calls a member of it, so it only holds what its definition looks up.
 */
public final class RegisterOptions {
    public final WidgetHost.WidgetRegistry registry;
    public final OptionDefaults defaults;
    public final OptionStore store;
    public final OptionObserver observer;

    public RegisterOptions(WidgetHost.WidgetRegistry registry, OptionDefaults defaults, OptionStore store,
            OptionObserver observer) {
        this.registry = registry;
        this.defaults = defaults;
        this.store = store;
        this.observer = observer;
    }
}
