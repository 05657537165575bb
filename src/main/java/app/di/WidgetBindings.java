package app.di;

/**
 * The widget bindings over the icon manager that WrapperFactory resolves.
 */
public final class WidgetBindings {
    public final CacheStore4 cacheStore4;

    public WidgetBindings(CacheStore4 cacheStore4) {
        this.cacheStore4 = cacheStore4;
    }
}
