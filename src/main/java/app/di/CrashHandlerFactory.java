package app.di;

public final class CrashHandlerFactory extends Lambda implements Function2 {
    public static final CrashHandlerFactory INSTANCE = new CrashHandlerFactory();

    public CrashHandlerFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object rawScope, Object rawParameters) {
        final Scope scope = (Scope) rawScope;
        final ParametersHolder parametersHolder = (ParametersHolder) rawParameters;
        return new CrashHandler((ShortcutDao) scope.get(null, Reflection.getKotlinClass(ShortcutDao.class), null), (ActivityInfoResolver) scope.get(null, Reflection.getKotlinClass(ActivityInfoResolver.class), null));
    }
}
