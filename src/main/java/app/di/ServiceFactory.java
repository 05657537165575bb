package app.di;

public final class ServiceFactory extends LambdaBase implements TwoArgFunction {

    public static final ServiceFactory INSTANCE = new ServiceFactory();

    public ServiceFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object scopeArg, Object parameters) {
        Scope2 scope2 = (Scope2) scopeArg;
        return new WidgetService((WidgetHost.WidgetRegistry) scope2.get(null, TypeTokens.get(WidgetHost.WidgetRegistry.class), null),
                (HtmlFetcher) scope2.get(null, TypeTokens.get(HtmlFetcher.class), null),
                (JsonFetcher) scope2.get(null, TypeTokens.get(JsonFetcher.class), null),
                (PageLoader2) scope2.get(null, TypeTokens.get(PageLoader2.class), null),
                (RegisterOptions) scope2.get(null, TypeTokens.get(RegisterOptions.class), null),
                (WidgetSettings2) scope2.get(null, TypeTokens.get(WidgetSettings2.class), null),
                (WidgetPreferences) scope2.get(null, TypeTokens.get(WidgetPreferences.class), null));
    }
}
