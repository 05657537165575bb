package app.di;

import app.Dispatcher2;
import dralalio.launcher.dialog.DialogHost;
import kotlin.Lazy;

/**
 * What b/AppModule binds as Presenter (PresenterDefinition builds it; ControllerBundle holds it). Declared nowhere in
 * the first commit; no file calls a member of it, so it only holds what its definition looks up (the app list model
 * lazily).
 */
public final class Presenter {
    public final Navigator navigator;
    public final DialogHost dialogHost;
    public final ActionHandler actionHandler;
    public final Dispatcher2 dispatcher;
    public final AppLifecycle lifecycle;
    public final Lazy<AppListModel> appListModel;
    public final AnalyticsTracker analytics;
    public final EntryHolder entries;

    public Presenter(Navigator navigator, DialogHost dialogHost, ActionHandler actionHandler, Dispatcher2 dispatcher,
            AppLifecycle lifecycle, Lazy<AppListModel> appListModel, AnalyticsTracker analytics, EntryHolder entries) {
        this.navigator = navigator;
        this.dialogHost = dialogHost;
        this.actionHandler = actionHandler;
        this.dispatcher = dispatcher;
        this.lifecycle = lifecycle;
        this.appListModel = appListModel;
        this.analytics = analytics;
        this.entries = entries;
    }
}
