package app.di;

import android.content.Context;
import android.content.SharedPreferences;

public final class StorageFactory2 extends LambdaBase implements Function2 {
    public static final StorageFactory2 INSTANCE = new StorageFactory2();

    public StorageFactory2() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope2 scope2 = (Scope2) obj;
        ParametersHolder parametersHolder = (ParametersHolder) obj2;
        return new StorageBackend((Context) scope2.resolve(null, TypeKeys.get(Context.class), null), (SharedPreferences) scope2.resolve(null, TypeKeys.get(SharedPreferences.class), null), (AnalyticsTracker) scope2.resolve(null, TypeKeys.get(AnalyticsTracker.class), null), (AppRegistry) scope2.resolve(null, TypeKeys.get(AppRegistry.class), null));
    }
}
