/*
 * Holds a fixed, shared set of short lookup key options.
 */
package app.di;

public final class EventKeys {
    public static final LookupKey.Options KEYS = LookupKey.Options.of("s", "e", "o", "nm", "m", "hd");
}
