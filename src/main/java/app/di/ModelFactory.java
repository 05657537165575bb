/*
 * Koin definition body that produces a RegisterOptions from four scope lookups; ServiceFactory
 * later requests RegisterOptions as one of its own dependencies.
 */
package app.di;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.scope.Scope;

public final class ModelFactory extends Lambda implements Function2 {

    public static final ModelFactory INSTANCE = new ModelFactory();

    public ModelFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object scopeArg, Object parameters) {
        // The first argument must be the Koin scope, or this cast throws ClassCastException.
        Scope scope2 = (Scope) scopeArg;
        // Arguments are resolved left to right, so a missing registry definition fails before the
        // other three lookups run.
        return new RegisterOptions((WidgetHost.WidgetRegistry) scope2.get(JvmClassMappingKt.getKotlinClass(WidgetHost.WidgetRegistry.class), null, null),
                (OptionDefaults) scope2.get(JvmClassMappingKt.getKotlinClass(OptionDefaults.class), null, null),
                (OptionStore) scope2.get(JvmClassMappingKt.getKotlinClass(OptionStore.class), null, null),
                (OptionObserver) scope2.get(JvmClassMappingKt.getKotlinClass(OptionObserver.class), null, null));
    }
}
