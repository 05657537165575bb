package app.di;

import android.content.Context;
import android.content.SharedPreferences;

public final class PreferencesStoreFactory3 extends LambdaBase implements Function2 {
    public static final PreferencesStoreFactory3 INSTANCE = new PreferencesStoreFactory3();

    public PreferencesStoreFactory3() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope2 scope2 = (Scope2) obj;
        ParametersHolder parametersHolder = (ParametersHolder) obj2;
        return new PreferencesStore((Context) scope2.resolve(null, TypeKeys.get(Context.class), null), (CoroutineScope3) scope2.resolve(null, TypeKeys.get(CoroutineScope3.class), null), (SharedPreferences) scope2.resolve(null, TypeKeys.get(SharedPreferences.class), null));
    }
}
