package app.di;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Koin definition of EventBus2 (RegistryAction): the weather feature that the prompt cards and the
 * forecast sheet call, i.e. the one WeatherWidget that b/AppModule builds (SettingsFactory3).
 */
public final class EventFactory extends Lambda implements Function2 {
    public static final EventFactory INSTANCE = new EventFactory();

    public EventFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object scopeArg, Object parametersArg) {
        Scope scope = (Scope) scopeArg;
        return (EventBus2) scope.get(JvmClassMappingKt.getKotlinClass(WeatherWidget.class), null, null);
    }
}
