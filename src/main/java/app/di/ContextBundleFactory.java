package app.di;

import dralalio.launcher.notification.NotificationController;

// Resolves each dependency from the scope and builds a ContextBundle.
public final class ContextBundleFactory
        extends FunctionBase
        implements TwoArgFunction {
    public static final ContextBundleFactory INSTANCE = new ContextBundleFactory();

    public ContextBundleFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object scopeArgument, Object parametersArgument) {
        Scope2 scope = (Scope2) scopeArgument;
        FactoryParameters parameters = (FactoryParameters) parametersArgument;
        CacheStore4 cache = (CacheStore4) scope.get(null, TypeRefs.forClass(CacheStore4.class), null);
        ClockSource2 clockSource = (ClockSource2) scope.get(null, TypeRefs.forClass(ClockSource2.class), null);
        UserHandleHelper helper = (UserHandleHelper) scope.get(null, TypeRefs.forClass(UserHandleHelper.class), null);
        NotificationController notificationController = (NotificationController) scope.get(null, TypeRefs.forClass(NotificationController.class), null);
        return new ContextBundle(cache, helper, notificationController, clockSource);
    }
}
