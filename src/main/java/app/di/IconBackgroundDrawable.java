/*
 * Draws a rounded, solid-coloured plate and a foreground drawable laid out inside it. The
 * constructor converts the dp values to pixels once. onBoundsChange works out the plate and the
 * foreground's bounds each time the bounds change, so draw only paints. Alpha and colour filter
 * are passed to both layers, so the plate and icon fade and tint together.
 */
package app.di;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * An icon on a plate (ShortcutCreator's folder icon): a square of backgroundColor with corners rounded by
 * cornerRadiusDp, the foreground centred on it, inset by insetDp and drawn at scale.
 */
public final class IconBackgroundDrawable extends Drawable {
    public final Drawable foreground;
    public final int insetPx;
    public final float scale;
    public final float cornerRadiusPx;
    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF plate = new RectF();

    public IconBackgroundDrawable(Context context, Drawable foreground, int insetDp, int backgroundColor, float scale,
                                  int cornerRadiusDp) {
        float density = context.getResources().getDisplayMetrics().density;
        this.foreground = foreground;
        // Rounded to whole pixels because Rect.inset takes ints; at density 2, an inset of 3dp
        // becomes 6px.
        this.insetPx = Math.round(insetDp * density);
        this.scale = scale;
        this.cornerRadiusPx = cornerRadiusDp * density;
        backgroundPaint.setColor(backgroundColor);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        plate.set(bounds);
        Rect inner = new Rect(bounds);
        inner.inset(insetPx, insetPx);
        // Shrinks the inset box evenly on each side so the foreground fills scale of it: a
        // 100px-wide box at scale 0.8 loses round(100*0.2/2) = 10px per side, leaving 80px.
        int insetX = Math.round(inner.width() * (1f - scale) / 2f);
        int insetY = Math.round(inner.height() * (1f - scale) / 2f);
        inner.inset(insetX, insetY);
        foreground.setBounds(inner);
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawRoundRect(plate, cornerRadiusPx, cornerRadiusPx, backgroundPaint);
        foreground.draw(canvas);
    }

    @Override
    public int getIntrinsicWidth() {
        // The intrinsic size is the foreground's, since the plate has no size of its own.
        return foreground.getIntrinsicWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return foreground.getIntrinsicHeight();
    }

    @Override
    public void setAlpha(int alpha) {
        backgroundPaint.setAlpha(alpha);
        foreground.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        backgroundPaint.setColorFilter(colorFilter);
        foreground.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
