/*
 * Draws a drawable inline in text, in place of the spanned characters, sized and centred against
 * the height of the glyph "O" in the current paint. getSize must run before draw: it sets the
 * drawable's bounds and the line's font metrics, and draw then reads those bounds to place the
 * icon. When tintWithText is set, the icon takes the paint's colour on every draw.
 * Companion.create builds a theme-tinted icon at 1.8 times the glyph height.
 */
package app.di;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ReplacementSpan;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import dralalio.launcher.R;

public final class IconSpan extends ReplacementSpan {
    public static final Companion Companion = new Companion();

    /**
     * Is wrapped in IconDrawable when tintWithText is set, so each draw can retint it with the
     * paint colour.
     */
    public final Drawable drawable;
    public final float heightFactor;
    public final boolean tintWithText;
    /**
     * Scratch rectangle reused by draw and getSize for glyph measurement, so no Rect is allocated
     * per call.
     */
    public final Rect textBounds;

    public IconSpan(Drawable drawable, float heightFactor, boolean tintWithText) {
        this.heightFactor = heightFactor;
        this.tintWithText = tintWithText;
        this.drawable = tintWithText ? DrawableCompat.wrap(drawable) : drawable;
        this.textBounds = new Rect();
    }

    @Override
    public final void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        // The translate below is undone by restore, so later spans and text are not shifted.
        canvas.save();
        Drawable drawable = this.drawable;
        if (this.tintWithText) {
            drawable.setTint(paint.getColor());
        }
        Rect rect = this.textBounds;
        paint.getTextBounds("O", 0, 1, rect);
        // Puts the icon's vertical centre at half the "O" height above the baseline; with a glyph
        // height of 20 and icon bounds 36 high, the top lands at y - 10 - 18.
        canvas.translate(x, ((float) (y - (rect.height() / 2))) - ((float) drawable.getBounds().centerY()));
        drawable.draw(canvas);
        canvas.restore();
    }

    @Override
    public final int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fontMetricsInt) {
        Rect rect = this.textBounds;
        paint.getTextBounds("O", 0, 1, rect);
        int height = rect.height();
        paint.getTextBounds("O", 0, 1, rect);
        // With an "O" height of 20 and heightFactor 1.8, iconHeight is 36.
        int iconHeight = (int) (((float) rect.height()) * this.heightFactor);
        Drawable drawable = this.drawable;
        int intrinsicWidth = drawable.getIntrinsicWidth();
        int intrinsicHeight = drawable.getIntrinsicHeight();
        int iconWidth = iconHeight;
        // Keep the drawable's aspect ratio when it is not square
        if (intrinsicHeight > 0 && intrinsicWidth != intrinsicHeight) {
            // A 48x24 drawable at iconHeight 36 gives iconWidth 72; a zero or negative intrinsic
            // height keeps the square size.
            iconWidth = (int) ((((float) intrinsicWidth) / ((float) intrinsicHeight)) * ((float) iconHeight));
        }
        drawable.setBounds(0, 0, iconWidth, iconHeight);
        Rect bounds = drawable.getBounds();
        if (fontMetricsInt != null) {
            int halfIcon = bounds.height() / 2;
            int halfText = height / 2;
            // With text height 20 and icon height 36, top becomes -8 and bottom 28.
            fontMetricsInt.top = halfText - halfIcon;
            fontMetricsInt.bottom = halfText + halfIcon;
        }
        // The returned advance width is the icon width, because the bounds start at 0.
        return bounds.right;
    }

    public static final class Companion {
        public static IconSpan create(Context context, int drawableRes) {
            Drawable drawable = ContextCompat.getDrawable(context, drawableRes);
            // Tints the icon with the theme's onWallpaperColor attribute, so the span itself is
            // built without text tinting.
            DrawableCompat.setTint(drawable, androidx.appcompat.widget.ThemeUtils.getThemeAttrColor(context, R.attr.onWallpaperColor));
            return new IconSpan(ScaledIconDrawable.Companion.create(drawable, context, 1.0f), 1.8f, false);
        }
    }
}
