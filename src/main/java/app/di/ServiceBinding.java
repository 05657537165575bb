/*
 * Holds an app lifecycle object and a page loader together in final fields.
 */
package app.di;

public final class ServiceBinding {
    public final AppLifecycle service;
    public final PageLoader binding;

    public ServiceBinding(AppLifecycle service, PageLoader binding) {
        this.service = service;
        this.binding = binding;
    }
}
