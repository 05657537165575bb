package app.di;

import android.content.Context;

import dralalio.launcher.notification.NotificationController;

// Resolves each dependency from the scope and builds a ContextServices.
public final class ContextServicesFactory
        extends FunctionBase
        implements TwoArgFunction {
    public static final ContextServicesFactory INSTANCE = new ContextServicesFactory();

    public ContextServicesFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object scopeArgument, Object parametersArgument) {
        Scope2 scope = (Scope2) scopeArgument;
        FactoryParameters parameters = (FactoryParameters) parametersArgument;
        return new ContextServices((Context) scope.get(null, TypeRefs.forClass(Context.class), null), (NotificationController) scope.get(null, TypeRefs.forClass(NotificationController.class), null), (PageLoader) scope.get(null, TypeRefs.forClass(PageLoader.class), null), (CoroutineScope3) scope.get(null, TypeRefs.forClass(CoroutineScope3.class), null), (SessionFactory) scope.get(null, TypeRefs.forClass(SessionFactory.class), null));
    }
}
