/*
 * Holds a per-thread pair of Rect objects and an API 23 wrapper around Paint.hasGlyph.
 */
package app.di;

import android.graphics.Paint;
import android.graphics.Rect;

public final class FontGlyphUtil {

    public static final class Api23 {

        public static boolean hasGlyph(final Paint paint, final String string) {
            return paint.hasGlyph(string);
        }
    }
    public static final ThreadLocal<ValuePair<Rect, Rect>> rectPool = new ThreadLocal<>();

}
