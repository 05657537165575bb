package app.di;

import dralalio.launcher.dialog.DialogHost;
import kotlinx.coroutines.CoroutineScope;

/**
 * The session controller's dependencies, as SessionFactory resolves them.
 */
public final class SessionController {
    public final SessionHost.SessionSource sessionSource;
    public final AppLifecycle appLifecycle;
    public final CoroutineScopeHolder coroutineScopeHolder;
    public final CacheStore4 cacheStore4;
    public final LoaderHolder loaderHolder;
    public final WidgetBindings widgetBindings;
    public final SessionOptions sessionOptions;
    public final CoroutineScope coroutineScope;
    public final DialogHost dialogHost;
    public final Serializer serializer;

    public SessionController(SessionHost.SessionSource sessionSource, AppLifecycle appLifecycle, CoroutineScopeHolder coroutineScopeHolder, CacheStore4 cacheStore4, LoaderHolder loaderHolder, WidgetBindings widgetBindings, SessionOptions sessionOptions, CoroutineScope coroutineScope, DialogHost dialogHost, Serializer serializer) {
        this.sessionSource = sessionSource;
        this.appLifecycle = appLifecycle;
        this.coroutineScopeHolder = coroutineScopeHolder;
        this.cacheStore4 = cacheStore4;
        this.loaderHolder = loaderHolder;
        this.widgetBindings = widgetBindings;
        this.sessionOptions = sessionOptions;
        this.coroutineScope = coroutineScope;
        this.dialogHost = dialogHost;
        this.serializer = serializer;
    }
}
