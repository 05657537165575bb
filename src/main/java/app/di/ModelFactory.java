package app.di;

public final class ModelFactory extends LambdaBase implements TwoArgFunction {

    public static final ModelFactory INSTANCE = new ModelFactory();

    public ModelFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object scopeArg, Object parameters) {
        Scope2 scope2 = (Scope2) scopeArg;
        return new RegisterOptions((WidgetHost.WidgetRegistry) scope2.get(null, TypeTokens.get(WidgetHost.WidgetRegistry.class), null),
                (OptionDefaults) scope2.get(null, TypeTokens.get(OptionDefaults.class), null),
                (OptionStore) scope2.get(null, TypeTokens.get(OptionStore.class), null),
                (OptionObserver) scope2.get(null, TypeTokens.get(OptionObserver.class), null));
    }
}
