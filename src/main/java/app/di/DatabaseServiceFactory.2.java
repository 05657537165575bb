package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineScope;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import android.content.Context;

import dralalio.launcher.savesystem.Database;

public final class DatabaseServiceFactory extends Lambda implements Function2 {
    public static final DatabaseServiceFactory INSTANCE = new DatabaseServiceFactory();

    public DatabaseServiceFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object scope, Object parameters) {
        Scope module = (Scope) scope;
        ParametersHolder dtoGetShortcutExtras = (ParametersHolder) parameters;
        ScreenStateTracker screenStateTracker = new ScreenStateTracker(
            (Context) module.resolve(null, Typeable.typeOf(Context.class), null),
            (TimeTextFormatter) module.resolve(null, Typeable.typeOf(TimeTextFormatter.class), null),
            (CoroutineScope) module.resolve(null, Typeable.typeOf(CoroutineScope.class), null),
            (ClockProvider2) module.resolve(null, Typeable.typeOf(ClockProvider2.class), null),
            (Database) module.resolve(null, Typeable.typeOf(Database.class), null)
        );
        return screenStateTracker;
    }
}
