package app.di;

import android.content.Context;

public final class CacheFactory2 extends LambdaBase implements Function2 {
    public static final CacheFactory2 INSTANCE;
    
    public CacheFactory2() {
        super(2);
    }
    
    @Override
    public final Object invoke(Object p0, Object p1) {
        final Scope scope = (Scope)p0;
        return new KustomVarBridge((WorkProfileAppManager)scope.get(null, TypeTokens.of(WorkProfileAppManager.class), null), (Context)scope.get(null, TypeTokens.of(Context.class), null), (AppLifecycle)scope.get(null, TypeTokens.of(AppLifecycle.class), null), (AppsModel)scope.get(null, TypeTokens.of(AppsModel.class), null), (PageLoader)scope.get(null, TypeTokens.of(PageLoader.class), null));
    }
    
    static {
        INSTANCE = new CacheFactory2();
    }
}
