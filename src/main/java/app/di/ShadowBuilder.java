package app.di;

import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * The shadow under an icon that IconLoader2 draws as a shape (an adaptive icon): a blurred copy of
 * the icon's outline all around (the ambient shadow) and a second one moved down (the key light's),
 * with the icon drawn on top, in the proportions of the Android launcher's icons.
 */
public final class ShadowBuilder {
    private static final float BLUR_FACTOR = 0.5f / 48f;
    private static final float KEY_SHADOW_DISTANCE = 1f / 48f;
    private static final int KEY_SHADOW_ALPHA = 61;
    private static final int AMBIENT_SHADOW_ALPHA = 30;

    /** The icon size the shadow is made for. */
    public final int size;
    private final Paint blurPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Paint drawPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

    public ShadowBuilder(int iconSize) {
        size = iconSize;
        blurPaint.setMaskFilter(new BlurMaskFilter(Math.max(1f, iconSize * BLUR_FACTOR), BlurMaskFilter.Blur.NORMAL));
    }

    /** Draws icon's shadows and then icon itself on out, for an icon of iconSize pixels. */
    public synchronized void applyShadow(Bitmap icon, int iconSize, Canvas out) {
        int[] offset = new int[2];
        Bitmap shadow = icon.extractAlpha(blurPaint, offset);
        drawPaint.setAlpha(AMBIENT_SHADOW_ALPHA);
        out.drawBitmap(shadow, offset[0], offset[1], drawPaint);
        drawPaint.setAlpha(KEY_SHADOW_ALPHA);
        out.drawBitmap(shadow, offset[0], offset[1] + KEY_SHADOW_DISTANCE * iconSize, drawPaint);
        drawPaint.setAlpha(255);
        out.drawBitmap(icon, 0f, 0f, drawPaint);
    }
}
