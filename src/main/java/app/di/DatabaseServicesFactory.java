package app.di;

import android.content.Context;

import dralalio.launcher.savesystem.Database;

public final class DatabaseServicesFactory extends Lambda implements Function2 {
    public static final DatabaseServicesFactory INSTANCE;

    public DatabaseServicesFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object scopeObject, Object parametersObject) {
        Scope scope = (Scope) scopeObject;
        ParametersHolder parametersHolder = (ParametersHolder) parametersObject;
        return new DatabaseSaveManager((Context) scope.get(null, Reflection.getOrCreateKotlinClass(Context.class), null), (Database) scope.get(null, Reflection.getOrCreateKotlinClass(Database.class), null), (UserHandleHelper) scope.get(null, Reflection.getOrCreateKotlinClass(UserHandleHelper.class), null));
    }

    static {
        DatabaseServicesFactory instance = new DatabaseServicesFactory();
        INSTANCE = instance;
    }
}
