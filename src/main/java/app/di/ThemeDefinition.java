package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Koin definition: RegistryAction's SettingsRepository binding (see SettingsRepository: its holders call no member of it).
 */
public final class ThemeDefinition extends Lambda<SettingsRepository> implements Function2<Scope, ParametersHolder, SettingsRepository> {
    public static final ThemeDefinition INSTANCE = new ThemeDefinition();

    public ThemeDefinition() {
        super(2);
    }

    @Override
    public final SettingsRepository invoke(Scope scope, ParametersHolder parameters) {
        return new SettingsRepository();
    }
}
