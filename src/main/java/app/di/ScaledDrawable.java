/*
 * Draws a wrapped drawable, tinted with the badge spec's color, as a square scaled and centered in
 * this drawable's bounds, after the superclass has drawn. Size queries go straight to the wrapped
 * drawable.
 */
package app.di;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public final class ScaledDrawable extends LruMap {
    public final Drawable drawable;
    public final float scale;

    public ScaledDrawable(Drawable drawable2, BadgeSpec target, float scale2) {
        super(target.size, 1.0F);
        this.drawable = drawable2;
        this.scale = scale2;
        drawable2.setTint(target.tintColor);
        // The wrapped drawable is synced with this one's visibility, state and level, so it does
        // not start in a stale state.
        this.drawable.setVisible(isVisible(), true);
        this.drawable.setState(getState());
        this.drawable.setLevel(getLevel());
        invalidateSelf();
    }

    @Override
    public final void draw(Canvas canvas) {
        super.draw(canvas);
        this.drawable.draw(canvas);
    }

    @Override
    public final int getIntrinsicHeight() {
        return this.drawable.getIntrinsicHeight();
    }

    @Override
    public final int getIntrinsicWidth() {
        return this.drawable.getIntrinsicWidth();
    }

    @Override
    public final int getMinimumHeight() {
        return this.drawable.getMinimumHeight();
    }

    @Override
    public final int getMinimumWidth() {
        return this.drawable.getMinimumWidth();
    }

    @Override
    public final void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        float width = bounds.width();
        // The child's side is scale times the bound width, around centerX and centerY: with width
        // 100, scale 0.6 and centerX 50, halfSize is 30 and it spans 20 to 80.
        float halfSize = this.scale / 2.0F * width;
        this.drawable.setBounds((int) (this.centerX - halfSize), (int) (this.centerY - halfSize), (int) (this.centerX + halfSize), (int) (this.centerY + halfSize));
    }
}
