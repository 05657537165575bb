package app.di;

/**
 * Colours of a notification badge: the circle's colour (size is the colour the circle is painted
 * with, as LruMap takes it) and the tint of the icon drawn on it.
 */
public final class BadgeSpec {
    public final int size;
    public final int tintColor;

    public BadgeSpec(int size, int tintColor) {
        this.size = size;
        this.tintColor = tintColor;
    }
}
