/*
 * Holder that keeps six collaborators together so they can be passed as one object. The
 * constructor only assigns each argument to its matching final field with no checks, so a null
 * argument stays null.
 */
package app.di;

public final class ControllerBundle {

    public final AppModule.Dependencies host;

    public final CacheStore4 launchIntent;


    public final IconCache listener;
    public final ShortcutStore scheduler;

    public final HapticFeedback2 resolver;
    public final Presenter presenter;


    public ControllerBundle(AppModule.Dependencies host, CacheStore4 launchIntent,
                            IconCache listener,
                            ShortcutStore scheduler, HapticFeedback2 resolver,
                            Presenter presenter) {
        this.host = host;
        this.launchIntent = launchIntent;
        this.listener = listener;
        this.scheduler = scheduler;
        this.resolver = resolver;
        this.presenter = presenter;
    }
}
