package app.di;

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
        return new MorningModeScheduler((SharedPreferences) $this$single.get(null, Reflection.getOrCreateKotlinClass(SharedPreferences.class), null), (ClockSource) $this$single.get(null, Reflection.getOrCreateKotlinClass(ClockSource.class), null), (ScheduleRepository) $this$single.get(null, Reflection.getOrCreateKotlinClass(ScheduleRepository.class), null), (SettingsStore) $this$single.get(null, Reflection.getOrCreateKotlinClass(SettingsStore.class), null), (ContextServiceImpl) $this$single.get(null, Reflection.getOrCreateKotlinClass(ContextServiceImpl.class), null));
    }
}
