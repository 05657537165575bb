/*
 * Resolves six dependencies from a Koin scope by type and passes them, in constructor order, to a
 * new ContextServices instance. A shared stateless INSTANCE serves as the factory function, so
 * each call builds a fresh object from whatever the scope currently supplies.
 */
package app.di;

import kotlin.Lazy;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.scope.Scope;

import android.content.Context;

public final class ContextServicesFactory2 extends Lambda implements Function2 {
    public static final ContextServicesFactory2 INSTANCE = new ContextServicesFactory2();

    public ContextServicesFactory2() {
        // Arity 2 matches Function2: the scope and the definition parameters.
        super(2);
    }

    // Looks up every dependency in the scope and builds the context services from them.
    @Override
    public final Object invoke(Object scopeArg, Object parameters) {
        Scope scope = (Scope) scopeArg;
        // Java evaluates the arguments left to right, so a failing lookup stops construction
        // before the later lookups run.
        return new ContextServices(
                (Context) scope.get(JvmClassMappingKt.getKotlinClass(Context.class), null, null),
                (ColorPalette2) scope.get(JvmClassMappingKt.getKotlinClass(ColorPalette2.class), null, null),
                (TimeTextFormatter) scope.get(JvmClassMappingKt.getKotlinClass(TimeTextFormatter.class), null, null),
                (AtAGlanceController) scope.get(JvmClassMappingKt.getKotlinClass(AtAGlanceController.class), null, null),
                (Lazy) scope.get(JvmClassMappingKt.getKotlinClass(Lazy.class), null, null),
                (SessionManager) scope.get(JvmClassMappingKt.getKotlinClass(SessionManager.class), null, null)
        );
    }
}
