package app.di;

import dralalio.launcher.savesystem.Database;

public final class DatabaseProviderFactory2 extends LambdaBase implements Function2 {
    public static final DatabaseProviderFactory2 INSTANCE;
    
    public DatabaseProviderFactory2() {
        super(2);
    }
    
    @Override
    public final Object invoke(Object p0, Object p1) {
        final Scope scope = (Scope)p0;
        return ((Database)scope.get(null, TypeTokens.of(Database.class), null)).getSaveListener();
    }
    
    static {
        INSTANCE = new DatabaseProviderFactory2();
    }
}
