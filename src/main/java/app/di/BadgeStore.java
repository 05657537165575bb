package app.di;

/**
 * The four services that DataRepository hands on, in order, to the auto-restore options prompt:
 * assistant icons, analytics, the app module's dependencies and the resource resolver, as
 * ToolbarScreenFactory resolves them.
 */
public final class BadgeStore {
    public final AppRepository2 first;
    public final AnalyticsTracker2 second;
    public final AppModule.Dependencies third;
    public final ResourceResolver fourth;

    public BadgeStore(AppRepository2 first, AnalyticsTracker2 second, AppModule.Dependencies third, ResourceResolver fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }
}
