package common;

/** The keys an image request is cached under. */
public final class CacheKeys {
    private CacheKeys() {
    }

    /** A disk cache key. */
    public static final class StringCacheKey {
        public final String key;

        public StringCacheKey(String key) {
            this.key = key;
        }
    }
}
