/*
 * Koin definition that builds a UserDataManager from seven arguments resolved from the calling
 * scope. The first is not a bean but the extra field taken from the scope's SaveContext; the rest
 * are instances looked up by type and passed positionally in the constructor's order.
 */
package app.di;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineScope;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import android.content.Context;
import android.content.SharedPreferences;

public final class ProviderFactory extends Lambda implements Function2 {
    public static final ProviderFactory INSTANCE = new ProviderFactory();

    public ProviderFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object args) {
        Scope scope = (Scope) receiver;
        ParametersHolder parameters = (ParametersHolder) args;
        Object saveContext = scope.get(JvmClassMappingKt.getKotlinClass(SaveContext.class), null, null);
        // The field is read once here, so the manager keeps the value extra holds at construction
        // time even if SaveContext later reassigns it.
        Object extra = ((SaveContext) saveContext).extra;
        Object coroutineScope = scope.get(JvmClassMappingKt.getKotlinClass(CoroutineScope.class), null, null);
        Object settingsStore = scope.get(JvmClassMappingKt.getKotlinClass(RemoteConfig.class), null, null);
        Object context = scope.get(JvmClassMappingKt.getKotlinClass(Context.class), null, null);
        Object preferences = scope.get(JvmClassMappingKt.getKotlinClass(SharedPreferences.class), null, null);
        Object apiClient = scope.get(JvmClassMappingKt.getKotlinClass(ApiClient2.class), null, null);
        Object clock = scope.get(JvmClassMappingKt.getKotlinClass(ClockSource.class), null, null);
        // Only extra is passed uncast, as Object.
        return new UserDataManager(extra, (CoroutineScope) coroutineScope, (RemoteConfig) settingsStore, (Context) context, (SharedPreferences) preferences, (ApiClient2) apiClient, (ClockSource) clock);
    }
}
