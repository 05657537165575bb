package app.di;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import java.nio.ByteBuffer;

/**
 * How much IconLoader2 shrinks an icon so that its visible shape looks as large as the others': the
 * icon is drawn into a mask, its shape's area is measured (each row from its first to its last
 * visible pixel), and the icon is scaled down when that area is larger than a circle's or a
 * square's allowance (the area factors of the Android launcher's icon normalizer).
 */
public final class IconScaler {
    /** Area a round icon may cover: 380 of 576 (a 24dp grid's circle). */
    private static final float MAX_CIRCLE_AREA_FACTOR = 380f / 576f;
    /** Area a square icon may cover: 375 of 576. */
    private static final float MAX_SQUARE_AREA_FACTOR = 375f / 576f;
    /** A circle covers pi/4 of its bounding square. */
    private static final float CIRCLE_AREA_BY_RECT = (float) Math.PI / 4f;
    private static final float LINEAR_SCALE_SLOPE =
            (MAX_CIRCLE_AREA_FACTOR - MAX_SQUARE_AREA_FACTOR) / (1f - CIRCLE_AREA_BY_RECT);
    /** Pixels fainter than this don't count as the icon's shape. */
    private static final int MIN_VISIBLE_ALPHA = 40;

    private final int size;
    private final Bitmap mask;
    private final Canvas canvas;
    private final byte[] pixels;

    public IconScaler(int iconSize) {
        // Measured at twice the icon size, as the icons are drawn from larger sources.
        size = Math.max(1, iconSize * 2);
        mask = Bitmap.createBitmap(size, size, Bitmap.Config.ALPHA_8);
        canvas = new Canvas(mask);
        pixels = new byte[mask.getRowBytes() * size];
    }

    /** The scale (at most 1) to draw the drawable at. */
    public synchronized float getScale(Drawable drawable) {
        mask.eraseColor(0);
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        int drawWidth = size;
        int drawHeight = size;
        // Keeps the drawable's aspect ratio inside the measuring square.
        if (width > 0 && height > 0) {
            if (width > height) {
                drawHeight = Math.max(1, size * height / width);
            } else if (height > width) {
                drawWidth = Math.max(1, size * width / height);
            }
        }
        drawable.setBounds(0, 0, drawWidth, drawHeight);
        drawable.draw(canvas);
        mask.copyPixelsToBuffer(ByteBuffer.wrap(pixels));

        int top = -1;
        int bottom = -1;
        int left = size;
        int right = -1;
        long area = 0;
        int rowBytes = mask.getRowBytes();
        for (int y = 0; y < size; y++) {
            int first = -1;
            int last = -1;
            for (int x = 0; x < size; x++) {
                int index = y * rowBytes + x;
                if ((pixels[index] & 0xFF) > MIN_VISIBLE_ALPHA) {
                    if (first == -1) {
                        first = x;
                    }
                    last = x;
                }
            }
            if (first != -1) {
                if (top == -1) {
                    top = y;
                }
                bottom = y;
                left = Math.min(left, first);
                right = Math.max(right, last);
                area += last - first + 1;
            }
        }
        if (top == -1) {
            // Nothing visible: nothing to shrink.
            return 1f;
        }
        float boundsArea = (float) (bottom - top + 1) * (right - left + 1);
        float hullByRect = area / boundsArea;
        float scaleRequired = hullByRect < CIRCLE_AREA_BY_RECT
                ? MAX_CIRCLE_AREA_FACTOR
                : MAX_SQUARE_AREA_FACTOR + LINEAR_SCALE_SLOPE * (1f - hullByRect);
        float areaScale = area / ((float) size * size);
        return areaScale > scaleRequired ? (float) Math.sqrt(scaleRequired / areaScale) : 1f;
    }
}
