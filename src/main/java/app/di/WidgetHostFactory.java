package app.di;

public final class WidgetHostFactory extends Lambda implements Function2 {
    public static final WidgetHostFactory INSTANCE = new WidgetHostFactory();

    public WidgetHostFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object rawScope, Object rawParameters) {
        final Scope scope = (Scope) rawScope;
        final ParametersHolder parametersHolder = (ParametersHolder) rawParameters;
        return new HapticFeedback((DialogRenderer) scope.get(null, Reflection.getKotlinClass(DialogRenderer.class), null), (AppListBase.Dependencies) scope.get(null, Reflection.getKotlinClass(AppListBase.Dependencies.class), null));
    }
}
