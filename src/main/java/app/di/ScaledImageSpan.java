package app.di;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ReplacementSpan;

/**
 * Draws a drawable in place of the text it covers, sized to the text: [scale] times the font's
 * height above the baseline (a star of a review's rating), tinted to the text colour if [tint].
 */
public final class ScaledImageSpan extends ReplacementSpan {
    public final Drawable drawable;
    public final float scale;
    public final boolean tint;

    public ScaledImageSpan(Drawable drawable, float scale, boolean tint) {
        this.drawable = drawable.mutate();
        this.scale = scale;
        this.tint = tint;
    }

    private int sizeFor(Paint paint) {
        return Math.round(-paint.ascent() * scale);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        return sizeFor(paint);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y,
            int bottom, Paint paint) {
        int size = sizeFor(paint);
        drawable.setBounds(0, 0, size, size);
        if (tint) {
            drawable.setTint(paint.getColor());
        }
        canvas.save();
        // Centred on the text's line: the baseline y minus half the font's height.
        float centre = y + (paint.descent() + paint.ascent()) / 2f;
        canvas.translate(x, centre - size / 2f);
        drawable.draw(canvas);
        canvas.restore();
    }
}
