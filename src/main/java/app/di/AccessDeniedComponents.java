/*
 * Holds ten dependencies in final public fields, all set once in the constructor, so an instance
 * never changes after it is built. Field names do not follow their declared types, so go by the
 * type when wiring or reading them.
 */
package app.di;

import dralalio.launcher.dialog.DialogHost;

import kotlinx.coroutines.CoroutineScope;

public final class AccessDeniedComponents {
    public final SessionHost.SessionSource companion;
    public final AppLifecycle viewModel;
    public final CoroutineScopeHolder presenter;
    public final CacheStore4 navigator;
    public final LoaderHolder preferences;
    public final WidgetBindings resources;
    public final SessionOptions intentFactory;
    /**
     * Holds a CoroutineScope, not a logging object.
     */
    public final CoroutineScope logger;
    public final DialogHost dialog;
    public final Serializer callback;

    /**
     * Arguments are stored as given with no null checks, so a null shows up only when that field
     * is used.
     */
    public AccessDeniedComponents(SessionHost.SessionSource companion, AppLifecycle viewModel, CoroutineScopeHolder presenter, CacheStore4 navigator, LoaderHolder preferences, WidgetBindings resources, SessionOptions intentFactory, CoroutineScope logger, DialogHost dialog, Serializer callback) {

        this.companion = companion;
        this.viewModel = viewModel;
        this.presenter = presenter;
        this.navigator = navigator;
        this.preferences = preferences;
        this.resources = resources;
        this.intentFactory = intentFactory;
        this.logger = logger;
        this.dialog = dialog;
        this.callback = callback;
    }
}
