package app.di;

public final class WrapperFactory extends LambdaBase implements TwoArgFunction {

    public static final WrapperFactory INSTANCE = new WrapperFactory();

    public WrapperFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object scopeArg, Object parameters) {
        Scope2 scope2 = (Scope2) scopeArg;
        return new WidgetBindings((CacheStore4) scope2.get(null, TypeTokens.get(CacheStore4.class), null));
    }
}
