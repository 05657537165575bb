/*
 * Koin definition callback that builds a SubscriptionConfig around the resolved SettingsStore and
 * returns it.
 */
package app.di;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import kotlin.jvm.JvmClassMappingKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

// Builds a SubscriptionConfig from the resolved SettingsStore.
public final class ScopeWrapperFactory extends Lambda implements Function2 {
    public static final ScopeWrapperFactory INSTANCE = new ScopeWrapperFactory();
    public ScopeWrapperFactory() { super(2); }
    @Override public final Object invoke(Object scopeArg, Object paramsArg) {
        Scope single = (Scope) scopeArg;
        ParametersHolder params = (ParametersHolder) paramsArg;
        // SettingsStore is resolved without qualifier or parameters; a fresh SubscriptionConfig is
        // made on every invocation, and Koin's definition kind decides whether that happens once
        // or per request.
        SubscriptionConfig config = new SubscriptionConfig((SettingsStore) single.get(JvmClassMappingKt.getKotlinClass(SettingsStore.class), null, null));
        return config;
    }
}
