package app.di;

import android.content.SharedPreferences;

public final class PreferencesServiceFactory extends LambdaBase implements Function2 {
    public static final PreferencesServiceFactory INSTANCE = new PreferencesServiceFactory();

    public PreferencesServiceFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object scope, Object parameters) {
        Scope module = (Scope) scope;
        ParametersHolder dtoGetShortcutExtras = (ParametersHolder) parameters;
        FeedManager feedManager = new FeedManager(
            (CoroutineScope3) module.resolve(null, Typeable.typeOf(CoroutineScope3.class), null),
            (DaoBase) module.resolve(null, Typeable.typeOf(DaoBase.class), null),
            (DispatcherProvider) module.resolve(null, Typeable.typeOf(DispatcherProvider.class), null),
            (FeedSnapshot) module.resolve(null, Typeable.typeOf(FeedSnapshot.class), null),
            (SharedPreferences) module.resolve(null, Typeable.typeOf(SharedPreferences.class), null)
        );
        return feedManager;
    }
}
