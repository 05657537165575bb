package app.di;

import android.content.Context;
import android.content.SharedPreferences;

public final class StorageFactory extends LambdaBase implements Function2 {
    public static final StorageFactory INSTANCE = new StorageFactory();

    public StorageFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object args) {
        Scope scope = (Scope) receiver;
        ParametersHolder parameters = (ParametersHolder) args;
        Object coroutineScope = scope.get(null, Reflection.typeOf(CoroutineScope3.class), null);
        Object context = scope.get(null, Reflection.typeOf(Context.class), null);
        Object preferences = scope.get(null, Reflection.typeOf(SharedPreferences.class), null);
        Object lifecycle = scope.get(null, Reflection.typeOf(AppLifecycle.class), null);
        Object networkClient = scope.get(null, Reflection.typeOf(NetworkClient.class), null);
        Object imageLoader = scope.get(null, Reflection.typeOf(ImageLoader.class), null);
        Object tracker = scope.get(null, Reflection.typeOf(AnalyticsTracker.class), null);
        return new WallpaperThemeController((CoroutineScope3) coroutineScope, (Context) context, (SharedPreferences) preferences, (AppLifecycle) lifecycle, (NetworkClient) networkClient, (ImageLoader) imageLoader, (AnalyticsTracker) tracker);
    }
}
