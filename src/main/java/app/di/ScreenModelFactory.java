package app.di;

// Builds a ListSelection from the dependencies held by the scope.
public final class ScreenModelFactory extends Lambda implements Function2 {
    public static final ScreenModelFactory INSTANCE
    = new ScreenModelFactory();

    public ScreenModelFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object scope, Object params) {
        Scope typedScope = (Scope) scope;
        ParametersHolder typedParams = (ParametersHolder) params;
        return new ListSelection((VisibilityState.AppModuleComponent) typedScope.get(null, Reflection.getOrCreateKotlinClass(VisibilityState.AppModuleComponent.class), null), (ListItemFactory) typedScope.get(null, Reflection.getOrCreateKotlinClass(ListItemFactory.class), null), (ScreenState) typedScope.get(null, Reflection.getOrCreateKotlinClass(ScreenState.class), null));
    }
}
