package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import android.content.SharedPreferences;

public final class SessionStoreFactory extends Lambda implements Function2 {
    public static final SessionStoreFactory INSTANCE = new SessionStoreFactory();

    public SessionStoreFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object scope, Object parameters) {
        Scope module = (Scope) scope;
        ParametersHolder dtoGetShortcutExtras = (ParametersHolder) parameters;
        SessionStoreImpl sessionStoreImpl = new SessionStoreImpl(
            (Clock3) module.resolve(null, Typeable.typeOf(Clock3.class), null),
            (AnalyticsTracker2) module.resolve(null, Typeable.typeOf(AnalyticsTracker2.class), null),
            (SharedPreferences) module.resolve(null, Typeable.typeOf(SharedPreferences.class), null)
        );
        return sessionStoreImpl;
    }
}
