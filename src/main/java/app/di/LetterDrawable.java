/*
 * Everything is measured again on each draw from the current bounds: the circle's diameter and the
 * letter's size follow the shorter side, and alpha and colour filter go to both paints together,
 * so tile and letter change as one.
 */
package app.di;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

import kotlin.Pair;

/**
 * A letter tile: a circle filled with the pair's second colour and the letter centred on it in the
 * pair's first colour (the pair is (letter colour, tile colour)).
 */
public final class LetterDrawable extends Drawable {
    public final char letter;
    public final Pair<Integer, Integer> colors;
    private final Paint tilePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint letterPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Reused on every draw to measure the glyph instead of making a new Rect.
     */
    private final Rect textBounds = new Rect();

    public LetterDrawable(char letter, Pair<Integer, Integer> colors) {
        this.letter = letter;
        this.colors = colors;
        tilePaint.setColor(colors.getSecond());
        letterPaint.setColor(colors.getFirst());
        letterPaint.setTypeface(Typeface.DEFAULT_BOLD);
        letterPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        float size = Math.min(bounds.width(), bounds.height());
        canvas.drawCircle(bounds.exactCenterX(), bounds.exactCenterY(), size / 2f, tilePaint);
        String text = String.valueOf(letter);
        // The letter is sized at half the shorter side; for example, bounds of 100x80 give a
        // circle of radius 40 and a text size of 40.
        letterPaint.setTextSize(size * 0.5f);
        letterPaint.getTextBounds(text, 0, 1, textBounds);
        // Text is drawn from its baseline, so the glyph's measured centre is subtracted to centre
        // it vertically, while Align.CENTER centres it horizontally.
        canvas.drawText(text, bounds.exactCenterX(), bounds.exactCenterY() - textBounds.exactCenterY(), letterPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        tilePaint.setAlpha(alpha);
        letterPaint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        tilePaint.setColorFilter(colorFilter);
        letterPaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // Translucent, since the area outside the circle stays transparent.
        return PixelFormat.TRANSLUCENT;
    }
}
