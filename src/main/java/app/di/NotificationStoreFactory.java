package app.di;

import android.content.Context;
import android.content.SharedPreferences;

import dralalio.launcher.notification.NotificationStore;

public final class NotificationStoreFactory extends LambdaBase implements Function2 {
    public static final NotificationStoreFactory INSTANCE = new NotificationStoreFactory();
    
    public NotificationStoreFactory() {
        super(2);
    }
    
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope2 scope = (Scope2) obj;
        ParametersHolder parametersHolder = (ParametersHolder) obj2;
        return new NotificationStore(
            (Context) scope.get(null, TypeKeys.get(Context.class), null),
            (SharedPreferences) scope.get(null, TypeKeys.get(SharedPreferences.class), null),
            (AppLifecycle) scope.get(null, TypeKeys.get(AppLifecycle.class), null),
            (CoroutineScope3) scope.get(null, TypeKeys.get(CoroutineScope3.class), null)
        );
    }
}
