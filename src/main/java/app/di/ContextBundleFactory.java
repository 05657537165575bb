/*
 * Has the shape of a Koin definition: given a scope and its parameters, it fetches four
 * dependencies by their Kotlin class and returns a fresh ShapeContentGroup on each call.
 */
package app.di;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import dralalio.launcher.notification.NotificationController;

// Resolves each dependency from the scope and builds a ShapeContentGroup.
public final class ContextBundleFactory
        extends Lambda
        implements Function2 {
    public static final ContextBundleFactory INSTANCE = new ContextBundleFactory();

    public ContextBundleFactory() {
        // Kotlin Lambda arity of two, as Function2 requires.
        super(2);
    }

    @Override
    public final Object invoke(Object scopeArgument, Object parametersArgument) {
        Scope scope = (Scope) scopeArgument;
        ParametersHolder parameters = (ParametersHolder) parametersArgument;
        // Each get passes no qualifier and no parameters, so it returns the scope's default
        // definition for that class. Koin throws if no such definition is registered.
        CacheStore4 cache = (CacheStore4) scope.get(JvmClassMappingKt.getKotlinClass(CacheStore4.class), null, null);
        ClockSource2 clockSource = (ClockSource2) scope.get(JvmClassMappingKt.getKotlinClass(ClockSource2.class), null, null);
        UserHandleHelper helper = (UserHandleHelper) scope.get(JvmClassMappingKt.getKotlinClass(UserHandleHelper.class), null, null);
        NotificationController notificationController = (NotificationController) scope.get(JvmClassMappingKt.getKotlinClass(NotificationController.class), null, null);
        // The constructor order differs from the fetch order: the clock source is fetched second
        // but passed last.
        return new ShapeContentGroup(cache, helper, notificationController, clockSource);
    }
}
