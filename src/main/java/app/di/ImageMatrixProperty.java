/*
 * Exposes an ImageView's image matrix as an animatable Property. get copies the view's matrix into
 * one reused Matrix, so every returned value is the same object and is overwritten by the next
 * get. set applies the given matrix to the view.
 */
package app.di;

import android.graphics.Matrix;
import android.util.Property;
import android.widget.ImageView;

public final class ImageMatrixProperty extends Property {
    public final Matrix matrix = new Matrix();

    public ImageMatrixProperty() {
        super(Matrix.class, "imageMatrixProperty");
    }

    @Override
    public final Object get(Object obj) {
        Matrix imageMatrix = ((ImageView) obj).getImageMatrix();
        this.matrix.set(imageMatrix);
        imageMatrix = this.matrix;
        return imageMatrix;
    }

    @Override
    public final void set(Object obj, Object imageMatrix) {
        ((ImageView) obj).setImageMatrix((Matrix) imageMatrix);
    }
}
