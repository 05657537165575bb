package app.di;

import dralalio.launcher.savesystem.Database;

public final class DatabaseQueryFactory2 extends LambdaBase implements Function2 {
    public static final DatabaseQueryFactory2 INSTANCE = new DatabaseQueryFactory2();

    public DatabaseQueryFactory2() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object args) {
        Scope scope = (Scope) receiver;
        ParametersHolder parameters = (ParametersHolder) args;
        Object database = scope.get(null, Reflection.typeOf(Database.class), null);
        return ((Database) database).getSaveIndex();
    }
}
