package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineScope;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import android.content.SharedPreferences;

public final class PreferencesServiceFactory extends Lambda implements Function2 {
    public static final PreferencesServiceFactory INSTANCE = new PreferencesServiceFactory();

    public PreferencesServiceFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object scope, Object parameters) {
        Scope module = (Scope) scope;
        ParametersHolder dtoGetShortcutExtras = (ParametersHolder) parameters;
        FeedManager feedManager = new FeedManager(
            (CoroutineScope) module.resolve(null, Typeable.typeOf(CoroutineScope.class), null),
            (DaoBase) module.resolve(null, Typeable.typeOf(DaoBase.class), null),
            (DispatcherProvider) module.resolve(null, Typeable.typeOf(DispatcherProvider.class), null),
            (FeedSnapshot) module.resolve(null, Typeable.typeOf(FeedSnapshot.class), null),
            (SharedPreferences) module.resolve(null, Typeable.typeOf(SharedPreferences.class), null)
        );
        return feedManager;
    }
}
