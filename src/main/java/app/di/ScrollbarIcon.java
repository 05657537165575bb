/*
 * Drawable that paints a wrapped icon over a blurred, offset copy of the icon's own alpha, filled
 * with one colour. Bounds set on this drawable are shrunk, first for the shadow's reach when
 * asked, then by scale, and given to the icon. Draw therefore depends on onBoundsChange having
 * run. Alpha changes reach both the icon and the shadow paint, while a colour filter reaches only
 * the icon.
 */
package app.di;

import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * An icon with a drop shadow (ShortcutCreator's folder glyph): the icon's shape blurred by shadowRadius pixels,
 * moved by shadowDx/shadowDy and filled with shadowColor, under the icon drawn at scale. With insetForShadow the
 * icon is shrunk so its shadow stays inside the bounds.
 */
public final class ScrollbarIcon extends Drawable {
    public final Drawable icon;
    public final int shadowRadius;
    public final int shadowDx;
    public final int shadowDy;
    public final int shadowColor;
    public final float scale;
    public final boolean insetForShadow;
    private final Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

    public ScrollbarIcon(Drawable icon, int shadowRadius, int shadowDx, int shadowDy, int shadowColor, float scale,
                         boolean insetForShadow) {
        this.icon = icon;
        this.shadowRadius = shadowRadius;
        this.shadowDx = shadowDx;
        this.shadowDy = shadowDy;
        this.shadowColor = shadowColor;
        this.scale = scale;
        this.insetForShadow = insetForShadow;
        shadowPaint.setColor(shadowColor);
        // With a radius of zero or less the paint gets no mask filter, so the shadow is an
        // unblurred offset silhouette.
        if (shadowRadius > 0) {
            shadowPaint.setMaskFilter(new BlurMaskFilter(shadowRadius, BlurMaskFilter.Blur.NORMAL));
        }
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        Rect iconBounds = new Rect(bounds);
        if (insetForShadow) {
            // Each edge moves in by the blur radius plus the offset's magnitude. For example,
            // radius 4 and dx -2 shrink the left and right edges by 6 each.
            iconBounds.inset(shadowRadius + Math.abs(shadowDx), shadowRadius + Math.abs(shadowDy));
        }
        // Centres the scaled icon in the box. A 100 px wide box at scale 0.8 gives insetX =
        // round(100 × 0.2 / 2) = 10, leaving 80 px. A scale above 1 gives a negative inset, which
        // grows the icon past the box.
        int insetX = Math.round(iconBounds.width() * (1f - scale) / 2f);
        int insetY = Math.round(iconBounds.height() * (1f - scale) / 2f);
        iconBounds.inset(insetX, insetY);
        icon.setBounds(iconBounds);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect iconBounds = icon.getBounds();
        if (!iconBounds.isEmpty()) {
            // The shadow is the icon's alpha, drawn blurred and moved under the icon
            Bitmap shape = Bitmap.createBitmap(iconBounds.width(), iconBounds.height(), Bitmap.Config.ALPHA_8);
            Canvas shapeCanvas = new Canvas(shape);
            // Shifts drawing so the icon's current bounds land at the bitmap's origin, without
            // changing the bounds the icon keeps.
            shapeCanvas.translate(-iconBounds.left, -iconBounds.top);
            icon.draw(shapeCanvas);
            // An ALPHA_8 bitmap drawn with a paint takes the paint's colour, so the silhouette is
            // filled with shadowColor. It is drawn before the icon so the icon covers it.
            canvas.drawBitmap(shape, iconBounds.left + shadowDx, iconBounds.top + shadowDy, shadowPaint);
            shape.recycle();
        }
        icon.draw(canvas);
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
        // Scales the shadow colour's own alpha instead of replacing it. A shadow alpha of 128
        // stays 128 at alpha 255 and becomes round(128 × 127 / 255) = 64 at alpha 127.
        shadowPaint.setAlpha(Math.round(Color.alpha(shadowColor) * alpha / 255f));
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        icon.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Translucent because the shadow and a scaled or inset icon leave parts of the bounds
        // partly or wholly uncovered.
        return PixelFormat.TRANSLUCENT;
    }
}
