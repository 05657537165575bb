package app.di;

import android.content.Context;

import dralalio.launcher.savesystem.Database;

public final class DatabaseServiceFactory extends LambdaBase implements Function2 {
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
            (CoroutineScope3) module.resolve(null, Typeable.typeOf(CoroutineScope3.class), null),
            (ClockProvider2) module.resolve(null, Typeable.typeOf(ClockProvider2.class), null),
            (Database) module.resolve(null, Typeable.typeOf(Database.class), null)
        );
        return screenStateTracker;
    }
}
