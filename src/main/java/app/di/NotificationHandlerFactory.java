package app.di;

import dralalio.launcher.notification.NotificationController;

public final class NotificationHandlerFactory extends Lambda implements Function2<Scope, ParametersHolder, NotificationResolver> {
    public static final NotificationHandlerFactory INSTANCE = new NotificationHandlerFactory();

    public NotificationHandlerFactory() {
        super(2);
    }

    @Override
    public final NotificationResolver invoke(Scope scope, ParametersHolder params) {
        return new NotificationResolver((NotificationController) scope.get(
            null,
            Reflection.factory(NotificationController.class),
            null
        ), (ChannelSpec) scope.get(
            null,
            Reflection.factory(ChannelSpec.class),
            null
        ));
    }
}
