package app.di;

/**
 * Holds a service together with the loader that goes with it; both fields are final.
 */
public final class ServiceBinding {
    public final BoundService service;
    public final PageLoader binding;

    public ServiceBinding(BoundService service, PageLoader binding) {
        this.service = service;
        this.binding = binding;
    }
}
