/*
 * Koin definition lambda that builds a NotificationResolver from a NotificationController and a
 * ChannelSpec, both resolved from the scope by type.
 */
package app.di;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import dralalio.launcher.notification.NotificationController;

public final class NotificationHandlerFactory extends Lambda<NotificationResolver> implements Function2<Scope, ParametersHolder, NotificationResolver> {
    /**
     * The class holds no state, so one instance serves every call.
     */
    public static final NotificationHandlerFactory INSTANCE = new NotificationHandlerFactory();

    public NotificationHandlerFactory() {
        super(2);
    }

    @Override
    public final NotificationResolver invoke(Scope scope, ParametersHolder params) {
        // The controller is looked up first, then the ChannelSpec. Both must be defined in the
        // scope, or Koin throws.
        return new NotificationResolver((NotificationController) scope.get(JvmClassMappingKt.getKotlinClass(NotificationController.class), null, null
        ), (ChannelSpec) scope.get(JvmClassMappingKt.getKotlinClass(ChannelSpec.class), null, null
        ));
    }
}
