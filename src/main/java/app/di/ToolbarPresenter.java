package app.di;

import dralalio.launcher.notification.NotificationController;

// The two services the app drawer hands to each notification row it builds (AppDrawerViewModel's
// modelBuilder): the pro benefit presenter (its analytics) and the notification controller (its
// dispatcher). ToolbarPresenterFactory builds it as a Koin single.
public final class ToolbarPresenter {
    public final DialogViewModel analytics;
    public final NotificationController dispatcher;

    public ToolbarPresenter(DialogViewModel analytics, NotificationController dispatcher) {
        this.analytics = analytics;
        this.dispatcher = dispatcher;
    }
}
