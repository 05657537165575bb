/*
 * Koin definition callback that builds an ItemsProvider from the home callbacks of the resolved
 * AppLifecycle.
 */
package app.di;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import kotlin.jvm.JvmClassMappingKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

// Builds an ItemsProvider over the items of the resolved AppLifecycle.
public final class ItemsProviderFactory extends Lambda implements Function2 {
    public static final ItemsProviderFactory INSTANCE = new ItemsProviderFactory();
    public ItemsProviderFactory() { super(2); }
    @Override public final Object invoke(Object scopeArg, Object paramsArg) {
        Scope single = (Scope) scopeArg;
        ParametersHolder params = (ParametersHolder) paramsArg;
        // Only the result of homeCallbacks is passed to ItemsProvider, not the AppLifecycle
        // itself; it is read once per invocation, when the provider is built.
        return new ItemsProvider(((AppLifecycle) single.get(JvmClassMappingKt.getKotlinClass(AppLifecycle.class), null, null)).homeCallbacks());
    }
}
