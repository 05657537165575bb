package app.di;

public final class PairFactory extends LambdaBase implements TwoArgFunction {

    public static final PairFactory INSTANCE = new PairFactory();

    public PairFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object scopeArg, Object parameters) {
        Scope2 scope2 = (Scope2) scopeArg;
        AppLifecycle appLifecycle = (AppLifecycle) scope2.get(null, TypeTokens.get(AppLifecycle.class), null);
        PageLoader pageLoader = (PageLoader) scope2.get(null, TypeTokens.get(PageLoader.class), null);
        return new LifecyclePageLoader(appLifecycle, pageLoader);
    }
}
