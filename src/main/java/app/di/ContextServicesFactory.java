/*
 * Has the shape of a Koin definition. It fetches a Context, a NotificationController, a
 * PageLoader, a CoroutineScope and a SessionManager from the scope and passes them, in that order,
 * to a new MediaPlayerDependencies.
 */
package app.di;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineScope;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import android.content.Context;

import dralalio.launcher.notification.NotificationController;

// Resolves each dependency from the scope and builds a ContextServices.
public final class ContextServicesFactory
        extends Lambda
        implements Function2 {
    public static final ContextServicesFactory INSTANCE = new ContextServicesFactory();

    public ContextServicesFactory() {
        // Arity two, for the scope and parameters arguments of invoke.
        super(2);
    }

    @Override
    public final Object invoke(Object scopeArgument, Object parametersArgument) {
        Scope scope = (Scope) scopeArgument;
        ParametersHolder parameters = (ParametersHolder) parametersArgument;
        // Java evaluates the arguments left to right, so the five lookups run in constructor
        // order. A failed lookup or cast ends the call before anything is built.
        return new MediaPlayerDependencies((Context) scope.get(JvmClassMappingKt.getKotlinClass(Context.class), null, null), (NotificationController) scope.get(JvmClassMappingKt.getKotlinClass(NotificationController.class), null, null), (PageLoader) scope.get(JvmClassMappingKt.getKotlinClass(PageLoader.class), null, null), (CoroutineScope) scope.get(JvmClassMappingKt.getKotlinClass(CoroutineScope.class), null, null), (SessionManager) scope.get(JvmClassMappingKt.getKotlinClass(SessionManager.class), null, null));
    }
}
