package app.di;

import dralalio.launcher.savesystem.Database;

public final class DatabaseLoaderFactory extends LambdaBase implements Function2 {
    public static final DatabaseLoaderFactory INSTANCE = new
            DatabaseLoaderFactory();

    public DatabaseLoaderFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object scopeArg, Object parametersArg) {
        final Scope2 scope = (Scope2) scopeArg;
        return ((Database) scope.get
                (null, TypeTokens.get(Database.class), null)).getSaveLog();
    }
}
