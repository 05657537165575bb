/*
 * Wraps a mutated drawable and forwards drawing, intrinsic and minimum size, alpha, color filter
 * and opacity to it. It also copies every bounds change onto it and re-tints only when the color
 * actually changes. Because of mutate(), tinting this wrapper does not change other drawables
 * loaded from the same resource.
 */
package app.di;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class TintedDrawable2 extends Drawable {
    public final Drawable drawable;
    /**
     * Starts at 0, so a first setTint(0) matches the stored value and changes nothing.
     */
    public int tintColor;

    public TintedDrawable2(Context resources, int id) {
        this(ContextCompat.getDrawable(resources, id));
    }

    public TintedDrawable2(Drawable delegate) {
        // mutate() gives the wrapped drawable its own state before any tint is applied to it.
        this.drawable = delegate.mutate();
    }

    @Override
    public final void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        // Without this, the wrapped drawable would keep its old bounds and draw outside or short
        // of this drawable's area.
        this.drawable.setBounds(bounds);
    }

    @Override
    public final void setTint(int color) {
        // Skipping a repeated color avoids re-tinting and an extra invalidate.
        if (this.tintColor != color) {
            this.tintColor = color;
            DrawableCompat.setTint(this.drawable, color);
            invalidateSelf();
        }
    }

    @Override
    public final int getIntrinsicWidth() {
        return this.drawable.getIntrinsicWidth();
    }

    @Override
    public final int getIntrinsicHeight() {
        return this.drawable.getIntrinsicHeight();
    }

    @Override
    public final int getMinimumWidth() {
        return this.drawable.getMinimumWidth();
    }

    @Override
    public final int getMinimumHeight() {
        return this.drawable.getMinimumHeight();
    }

    @Override
    public final void draw(Canvas canvas) {
        this.drawable.draw(canvas);
    }

    @Override
    public final void setAlpha(int alpha) {
        this.drawable.setAlpha(alpha);
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        this.drawable.setColorFilter(colorFilter);
    }

    @Override
    public final int getOpacity() {
        return this.drawable.getOpacity();
    }
}
