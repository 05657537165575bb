package app.di;

import dralalio.launcher.dialog.DialogHost;

public final class SessionFactory extends LambdaBase implements TwoArgFunction {

    public static final SessionFactory INSTANCE = new SessionFactory();

    public SessionFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object scopeArg, Object parameters) {
        Scope2 scope2 = (Scope2) scopeArg;
        SessionHost.SessionSource sessionSource = (SessionHost.SessionSource) scope2.get(null, TypeTokens.get(SessionHost.SessionSource.class), null);
        AppLifecycle appLifecycle = (AppLifecycle) scope2.get(null, TypeTokens.get(AppLifecycle.class), null);
        CoroutineScopeHolder coroutineScopeHolder = (CoroutineScopeHolder) scope2.get(null, TypeTokens.get(CoroutineScopeHolder.class), null);
        CacheStore4 cacheStore4 = (CacheStore4) scope2.get(null, TypeTokens.get(CacheStore4.class), null);
        ApiClient3 apiClient3 = (ApiClient3) scope2.get(null, TypeTokens.get(ApiClient3.class), null);
        WidgetBindings widgetBindings = (WidgetBindings) scope2.get(null, TypeTokens.get(WidgetBindings.class), null);
        SessionOptions sessionOptions = (SessionOptions) scope2.get(null, TypeTokens.get(SessionOptions.class), null);
        CoroutineScope3 coroutineScope3 = (CoroutineScope3) scope2.get(null, TypeTokens.get(CoroutineScope3.class), null);
        DialogHost dialogHost = (DialogHost) scope2.get(null, TypeTokens.get(DialogHost.class), null);
        Serializer serializer = (Serializer) scope2.get(null, TypeTokens.get(Serializer.class), null);
        return new SessionController(sessionSource, appLifecycle, coroutineScopeHolder, cacheStore4, apiClient3, widgetBindings, sessionOptions, coroutineScope3, dialogHost, serializer);
    }
}
