package app.di.tilesheet;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import android.graphics.drawable.DrawableWrapper;

/**
 * A tile sheet's placeholder icon (TileSheetAdapter.loadIcon): the drawable drawn at [scale] of the tile's size,
 * about its centre.
 */
public final class TintedDrawable extends DrawableWrapper {
    public final float scale;

    public TintedDrawable(Drawable drawable, float scale) {
        super(drawable);
        this.scale = scale;
    }

    @Override
    public void draw(Canvas canvas) {
        int save = canvas.save();
        canvas.scale(scale, scale, getBounds().exactCenterX(), getBounds().exactCenterY());
        super.draw(canvas);
        canvas.restoreToCount(save);
    }
}
