package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import android.content.SharedPreferences;

public final class PreferencesRepositoryFactory extends Lambda implements Function2 {
    public static final PreferencesRepositoryFactory INSTANCE = new PreferencesRepositoryFactory();

    public PreferencesRepositoryFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object scope, Object parameters) {
        Scope module = (Scope) scope;
        ParametersHolder dtoGetShortcutExtras = (ParametersHolder) parameters;
        AppRepository2 appRepository = new AppRepository2(
            (CoroutineScopeHolder) module.resolve(null, Typeable.typeOf(CoroutineScopeHolder.class), null),
            (DispatcherProvider) module.resolve(null, Typeable.typeOf(DispatcherProvider.class), null),
            (AppRegistry) module.resolve(null, Typeable.typeOf(AppRegistry.class), null),
            (SharedPreferences) module.resolve(null, Typeable.typeOf(SharedPreferences.class), null),
            (AssistantHooks) module.resolve(null, Typeable.typeOf(AssistantHooks.class), null)
        );
        return appRepository;
    }
}
