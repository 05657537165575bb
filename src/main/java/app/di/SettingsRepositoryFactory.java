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
        ParametersHolder it = (ParametersHolder) arguments;
        return new MorningModeScheduler((SharedPreferences) $this$single.get(JvmClassMappingKt.getKotlinClass(SharedPreferences.class), null, null), (ClockSource) $this$single.get(JvmClassMappingKt.getKotlinClass(ClockSource.class), null, null), (ScheduleRepository) $this$single.get(JvmClassMappingKt.getKotlinClass(ScheduleRepository.class), null, null), (SettingsStore) $this$single.get(JvmClassMappingKt.getKotlinClass(SettingsStore.class), null, null), (ContextServiceImpl) $this$single.get(JvmClassMappingKt.getKotlinClass(ContextServiceImpl.class), null, null));
    }
}
