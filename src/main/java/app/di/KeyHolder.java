/*
 * Holds one shared lookup key, built once at class load from three fixed strings.
 */
package app.di;

public final class KeyHolder {

    public static final LookupKey.Companion nameKey;

    static {
        nameKey = LookupKey.Companion.of("nm", "r", "hd");
    }
}
