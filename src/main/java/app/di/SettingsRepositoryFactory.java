/*
 * Constructs a MorningModeScheduler by resolving five collaborators from the Koin scope
 * (SharedPreferences, MorningModeDependencies, ScreenStateMonitor, RemoteConfig and
 * ContextServiceImpl) and passing them in that order.
 */
package app.di;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import android.content.SharedPreferences;

public final class SettingsRepositoryFactory extends Lambda implements Function2 {
    public static final SettingsRepositoryFactory INSTANCE = new SettingsRepositoryFactory();

    public SettingsRepositoryFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object arguments) {
        Scope $this$single = (Scope) receiver;
        // The variable it is never used, so the scheduler gets no resolution-time parameters.
        ParametersHolder it = (ParametersHolder) arguments;
        // ContextServiceImpl is requested by its concrete class, so the scope needs a definition
        // registered or bound under that exact type.
        return new MorningModeScheduler((SharedPreferences) $this$single.get(JvmClassMappingKt.getKotlinClass(SharedPreferences.class), null, null), (MorningModeDependencies) $this$single.get(JvmClassMappingKt.getKotlinClass(MorningModeDependencies.class), null, null), (ScreenStateMonitor) $this$single.get(JvmClassMappingKt.getKotlinClass(ScreenStateMonitor.class), null, null), (RemoteConfig) $this$single.get(JvmClassMappingKt.getKotlinClass(RemoteConfig.class), null, null), (ContextServiceImpl) $this$single.get(JvmClassMappingKt.getKotlinClass(ContextServiceImpl.class), null, null));
    }
}
