package app.di;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

/**
 * Adds two methods to RendererBase: drawing onto a canvas with a matrix and an int, and
 * transforming bounds.
 */
public interface LayerRenderer extends RendererBase
{
    void drawLayer(Canvas canvas, Matrix matrix, int i);

    void transformBounds(RectF rectF, Matrix matrix, boolean z);
}
