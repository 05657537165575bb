/*
 * Koin definition of the broadcast router: each call resolves the Navigator from the given scope
 * and wraps it in a new BroadcastRouter, whose listener list starts empty.
 */
package app.di;

import kotlin.jvm.JvmClassMappingKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class BroadcastRouterFactory extends Lambda implements Function2 {
    public static final BroadcastRouterFactory INSTANCE = new BroadcastRouterFactory();

    public BroadcastRouterFactory() {
        // The arity passed to Lambda is two, matching Function2's scope and parameters.
        super(2);
    }

    @Override
    public final Object invoke(Object scope, Object parameters) {
        Scope module = (Scope) scope;
        ParametersHolder dtoGetShortcutExtras = (ParametersHolder) parameters;
        BroadcastRouter broadcastRouter = new BroadcastRouter(
            (Navigator) module.get(JvmClassMappingKt.getKotlinClass(Navigator.class), null, null)
        );
        return broadcastRouter;
    }
}
