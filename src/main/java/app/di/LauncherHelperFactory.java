package app.di;

public final class LauncherHelperFactory extends Lambda implements Function2 {
    public static final LauncherHelperFactory INSTANCE;

    public LauncherHelperFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object scopeObject, Object parametersObject) {
        Scope scope = (Scope) scopeObject;
        ParametersHolder parametersHolder = (ParametersHolder) parametersObject;
        return new SearchEngineCatalog((LauncherPreferences) scope.get(null, Reflection.getOrCreateKotlinClass(LauncherPreferences.class), null));
    }

    static {
        LauncherHelperFactory instance = new LauncherHelperFactory();
        INSTANCE = instance;
    }
}
