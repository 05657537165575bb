package app.di;

import android.content.Context;
import android.content.SharedPreferences;

import dralalio.launcher.core.CallbackHolder;

public final class SettingsFactory2 extends LambdaBase implements Function2 {
    public static final SettingsFactory2 INSTANCE = new SettingsFactory2();
    
    public SettingsFactory2() {
        super(2);
    }
    
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope2 scope = (Scope2) obj;
        ParametersHolder parametersHolder = (ParametersHolder) obj2;
        return new IconPackManager(
            (Context) scope.get(null, TypeKeys.get(Context.class), null),
            (SharedPreferences) scope.get(null, TypeKeys.get(SharedPreferences.class), null),
            (PageLoader) scope.get(null, TypeKeys.get(PageLoader.class), null),
            (AnalyticsTracker2) scope.get(null, TypeKeys.get(AnalyticsTracker2.class), null),
            (Serializer) scope.get(null, TypeKeys.get(Serializer.class), null),
            (CallbackHolder) scope.get(null, TypeKeys.get(CallbackHolder.class), null)
        );
    }
}
