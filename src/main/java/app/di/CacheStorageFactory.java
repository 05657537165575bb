package app.di;

import android.content.Context;
import android.content.SharedPreferences;

public final class CacheStorageFactory extends LambdaBase implements Function2 {
    public static final CacheStorageFactory INSTANCE = new
            CacheStorageFactory();

    public CacheStorageFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object scopeArg, Object parametersArg) {
        final Scope2 scope = (Scope2) scopeArg;
        return new LocaleTracker((Context) scope.get
                (null, TypeTokens.get(Context.class), null),
                (SharedPreferences) scope.get
                        (null, TypeTokens.get(SharedPreferences.class), null),
                (CoroutineScope3) scope.get(null, TypeTokens.get(CoroutineScope3.class), null),
                (ImageLoader) scope.get(null, TypeTokens.get(ImageLoader.class), null));
    }
}
