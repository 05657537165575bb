/*
 * Singleton zero-argument function that creates a new LruCache of up to 64 entries on every call.
 */
package app.di;

import android.util.LruCache;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LruCacheFactory extends Lambda implements Function0 {
    public static final LruCacheFactory INSTANCE = new LruCacheFactory();

    public LruCacheFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new LruCache<>(64);
    }
}
