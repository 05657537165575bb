package app.di;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineScope;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Koin definition: what MorningModeScheduler makes its sessions from.
 */
public final class MorningModeDependenciesFactory extends Lambda<MorningModeDependencies> implements Function2<Scope, ParametersHolder, MorningModeDependencies> {
    public static final MorningModeDependenciesFactory INSTANCE = new MorningModeDependenciesFactory();

    public MorningModeDependenciesFactory() {
        super(2);
    }

    @Override
    public final MorningModeDependencies invoke(Scope scope, ParametersHolder parameters) {
        return new MorningModeDependencies(
                (Context) scope.get(JvmClassMappingKt.getKotlinClass(Context.class), null, null),
                (CoroutineScope) scope.get(JvmClassMappingKt.getKotlinClass(CoroutineScope.class), null, null),
                (SharedPreferences) scope.get(JvmClassMappingKt.getKotlinClass(SharedPreferences.class), null, null),
                (ScreenStateMonitor) scope.get(JvmClassMappingKt.getKotlinClass(ScreenStateMonitor.class), null, null),
                (ContextServiceImpl) scope.get(JvmClassMappingKt.getKotlinClass(ContextServiceImpl.class), null, null),
                (RemoteConfig) scope.get(JvmClassMappingKt.getKotlinClass(RemoteConfig.class), null, null));
    }
}
