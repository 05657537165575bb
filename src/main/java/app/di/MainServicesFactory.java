/*
 * Builds a CalendarRepository from a Koin scope. invoke resolves fourteen dependencies by Kotlin
 * class, each with no qualifier and no parameters, and passes them positionally to the
 * constructor. The Android types come from the scope along with the app's own services. Every
 * listed type needs a definition reachable from the scope.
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

import dralalio.launcher.dialog.DialogHost;
import app.Dispatcher2;

public final class MainServicesFactory extends Lambda implements Function2 {
    public static final MainServicesFactory INSTANCE;

    public MainServicesFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object scopeObject, Object parametersObject) {
        Scope scope = (Scope) scopeObject;
        ParametersHolder parametersHolder = (ParametersHolder) parametersObject;
        // Java evaluates these lookups left to right, so they resolve in constructor order. The
        // argument list must stay in step with the CalendarRepository parameter order. Several
        // parameters could take the same value only if types matched, but here each argument has a
        // distinct type, and a wrong order fails at compile time rather than at run time.
        return new CalendarRepository((Context) scope.get(JvmClassMappingKt.getKotlinClass(Context.class), null, null), (CoroutineScope) scope.get(JvmClassMappingKt.getKotlinClass(CoroutineScope.class), null, null), (SharedPreferences) scope.get(JvmClassMappingKt.getKotlinClass(SharedPreferences.class), null, null), (AppRegistry) scope.get(JvmClassMappingKt.getKotlinClass(AppRegistry.class), null, null), (ActionRunner) scope.get(JvmClassMappingKt.getKotlinClass(ActionRunner.class), null, null), (PermissionChecker) scope.get(JvmClassMappingKt.getKotlinClass(PermissionChecker.class), null, null), (UserHandleHelper) scope.get(JvmClassMappingKt.getKotlinClass(UserHandleHelper.class), null, null), (Dispatcher2) scope.get(JvmClassMappingKt.getKotlinClass(Dispatcher2.class), null, null), (TimeTextFormatter) scope.get(JvmClassMappingKt.getKotlinClass(TimeTextFormatter.class), null, null), (DialogHost) scope.get(JvmClassMappingKt.getKotlinClass(DialogHost.class), null, null), (AppListProvider) scope.get(JvmClassMappingKt.getKotlinClass(AppListProvider.class), null, null), (EventBus) scope.get(JvmClassMappingKt.getKotlinClass(EventBus.class), null, null), (ClockSource) scope.get(JvmClassMappingKt.getKotlinClass(ClockSource.class), null, null), (CacheStore) scope.get(JvmClassMappingKt.getKotlinClass(CacheStore.class), null, null));
    }

    static {
        MainServicesFactory instance = new MainServicesFactory();
        // INSTANCE is the object Koin calls each time it needs a CalendarRepository under this
        // definition.
        INSTANCE = instance;
    }
}
