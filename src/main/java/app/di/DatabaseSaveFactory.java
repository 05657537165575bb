package app.di;

import dralalio.launcher.savesystem.Database;

public final class DatabaseSaveFactory extends LambdaBase implements Function2 {
    public static final DatabaseSaveFactory INSTANCE = new
            DatabaseSaveFactory();

    public DatabaseSaveFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object scopeArg, Object parametersArg) {
        final Scope2 scope = (Scope2) scopeArg;
        return ((Database) scope.get
                (null, TypeTokens.get(Database.class), null)).getSaveHandler();
    }
}
