package app.di;

import dralalio.launcher.notification.NotificationController;

/**
 * The services of an item's popup drawer (AppDrawerViewModel) held once, as ListServiceDefinition
 * resolves them (RegistryAction binds it under this name): PopupWidgetController builds each drawer
 * from the item it opens for and these nine, which the drawer takes after its own arguments, so
 * their types are the drawer's (the notification rows' resolver ColorPalette, NotificationSetup,
 * ServiceBinding; ListServiceDefinition still looks up ColorPalette2, SearchPresenter, ServiceHost).
 */
public final class AnimationSettings {
    public final Clock2 dispatcher;
    public final NotificationController notificationSource;
    public final ColorPalette iconLoader;
    public final ChannelSpec itemFactory;
    public final ToolbarPresenter modelBuilder;
    public final NotificationSetup scrollState;
    public final DialogViewModel resultSink;
    public final ServiceBinding serviceBinding;
    public final NotificationPresenter notificationPresenter;

    public AnimationSettings(Clock2 dispatcher, NotificationController notificationSource, ColorPalette iconLoader, ChannelSpec itemFactory, ToolbarPresenter modelBuilder, NotificationSetup scrollState, DialogViewModel resultSink, ServiceBinding serviceBinding, NotificationPresenter notificationPresenter) {
        this.dispatcher = dispatcher;
        this.notificationSource = notificationSource;
        this.iconLoader = iconLoader;
        this.itemFactory = itemFactory;
        this.modelBuilder = modelBuilder;
        this.scrollState = scrollState;
        this.resultSink = resultSink;
        this.serviceBinding = serviceBinding;
        this.notificationPresenter = notificationPresenter;
    }
}
