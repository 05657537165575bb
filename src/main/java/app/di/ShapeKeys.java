/*
 * Holds precomputed JsonStream option sets: the key names for chart entries and the single shapes
 * key.
 */
package app.di;

public final class ShapeKeys {
    public static final JsonStream.Options chartKeys = JsonStream.Options.of("ch", "size", "w", "style", "fFamily", "data");
    public static final JsonStream.Options shapesKey = JsonStream.Options.of("shapes");
}
