/*
 * A shared key set built once from four fixed short names.
 */
package app.di;

public final class ParamKeys {
    public static final LookupKey.Companion KEYS = LookupKey.Companion.of("nm", "ind",
            "ks", "hd");
}
