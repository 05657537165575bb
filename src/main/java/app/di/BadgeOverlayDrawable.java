/*
 * Paints the icon over the full bounds, then the badge as a square over the icon's bottom-right
 * corner. Alpha and colour filter go to both drawables, and the intrinsic size is the icon's
 * alone.
 */
package app.di;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * A shortcut's icon with its app's icon as a small badge in the bottom end corner (IconLoader2's
 * loadAppIcon); the badge's side is sizeFraction of the icon's.
 */
public final class BadgeOverlayDrawable extends Drawable {
    private final Drawable icon;
    private final Drawable badge;
    private final float sizeFraction;

    public BadgeOverlayDrawable(Drawable icon, Drawable badge, float sizeFraction) {
        this.icon = icon;
        this.badge = badge;
        this.sizeFraction = sizeFraction;
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        icon.setBounds(bounds);
        icon.draw(canvas);
        // The badge side uses the shorter edge and is truncated: 100x80 bounds at sizeFraction 0.4
        // give 32.
        int badgeSize = (int) (Math.min(bounds.width(), bounds.height()) * sizeFraction);
        // The badge is drawn after the icon, so it covers that corner of the icon.
        badge.setBounds(bounds.right - badgeSize, bounds.bottom - badgeSize, bounds.right, bounds.bottom);
        badge.draw(canvas);
    }

    @Override
    public int getIntrinsicWidth() {
        return icon.getIntrinsicWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return icon.getIntrinsicHeight();
    }

    @Override
    public void setAlpha(int alpha) {
        icon.setAlpha(alpha);
        badge.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        icon.setColorFilter(colorFilter);
        badge.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Always translucent, because neither drawable's own opacity is combined.
        return PixelFormat.TRANSLUCENT;
    }
}
