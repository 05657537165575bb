package app.di;

import android.util.LruCache;

public final class LruCacheFactory extends LambdaBase implements Function0 {
    public static final LruCacheFactory INSTANCE = new LruCacheFactory();

    public LruCacheFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new LruCache<>(64);
    }
}
