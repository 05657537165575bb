package app.di;

import android.content.Context;
import android.content.SharedPreferences;

public final class CacheManagerFactory extends LambdaBase implements Function2 {
    public static final CacheManagerFactory INSTANCE = new CacheManagerFactory();

    public CacheManagerFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope2 scope2 = (Scope2) obj;
        ParametersHolder parametersHolder = (ParametersHolder) obj2;
        return new HomeLayoutController2((Context) scope2.resolve(null, TypeKeys.get(Context.class), null), (SharedPreferences) scope2.resolve(null, TypeKeys.get(SharedPreferences.class), null), (DialogRenderer) scope2.resolve(null, TypeKeys.get(DialogRenderer.class), null), new LazyValue<>(new SingleEventQueue2(scope2)));
    }
}
