/*
 * Constructs a NotificationStore by resolving a Context, SharedPreferences, AppLifecycle and a
 * CoroutineScope from the Koin Scope given to invoke. The ParametersHolder argument is ignored,
 * and each lookup uses no qualifier, so the store always gets the scope's default binding for each
 * type.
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

import dralalio.launcher.notification.NotificationStore;

public final class NotificationStoreFactory extends Lambda implements Function2 {
    public static final NotificationStoreFactory INSTANCE = new NotificationStoreFactory();
    
    public NotificationStoreFactory() {
        // Arity 2 matches the Scope and ParametersHolder arguments of invoke.
        super(2);
    }
    
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope scope = (Scope) obj;
        ParametersHolder parametersHolder = (ParametersHolder) obj2;
        // The CoroutineScope passed in is the one registered in the Koin graph, not one created
        // here.
        return new NotificationStore(
            (Context) scope.get(JvmClassMappingKt.getKotlinClass(Context.class), null, null),
            (SharedPreferences) scope.get(JvmClassMappingKt.getKotlinClass(SharedPreferences.class), null, null),
            (AppLifecycle) scope.get(JvmClassMappingKt.getKotlinClass(AppLifecycle.class), null, null),
            (CoroutineScope) scope.get(JvmClassMappingKt.getKotlinClass(CoroutineScope.class), null, null)
        );
    }
}
