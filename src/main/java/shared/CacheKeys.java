package shared;

/** A key an image is cached under (memory and disk), as the expanded wallpaper's request names it. */
public final class CacheKeys {
    private CacheKeys() {
    }

    public static final class Key {
        public final String key;

        public Key(String key) {
            this.key = key;
        }
    }
}
