package app.di;

import dralalio.launcher.savesystem.Database;

public final class DatabaseResolver extends Lambda implements BinaryFunction {
    public static final DatabaseResolver INSTANCE = new DatabaseResolver();

    public DatabaseResolver() {
        super(2);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Scope $this$single = (Scope) o;
        ParametersHolder $params = (ParametersHolder) o1;
        return ((Database) $this$single.get(null, Reflection.getOrCreateKotlinClass(Database.class), null)).getSaveMetadata();
    }
}
