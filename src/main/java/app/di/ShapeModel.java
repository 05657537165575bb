/*
 * Wraps Material's ShapeAppearanceModel builder so callers set one corner at a time, then freeze
 * the result into an immutable ShapeAppearanceModel. Top-left and bottom-left take a corner
 * treatment, while top-right and bottom-right take a size.
 */
package app.di;

import com.google.android.material.shape.CornerTreatment;
import com.google.android.material.shape.ShapeAppearanceModel;

/** material's ShapeAppearanceModel as the app's rounded views build it: corner treatments and corner sizes, one corner at a time. */
public final class ShapeModel {
    public final ShapeAppearanceModel appearance;

    /**
     * build() runs once here, so builder calls made afterwards reach only models built later.
     */
    public ShapeModel(ShapeModelBuilder builder) {
        this.appearance = builder.builder.build();
    }

    public static final class ShapeModelBuilder {
        final ShapeAppearanceModel.Builder builder = ShapeAppearanceModel.builder();

        public void setTopLeftCorner(CornerTreatment treatment) {
            builder.setTopLeftCorner(treatment);
        }

        /**
         * A size setter changes only that corner's size, and a treatment setter only its shape;
         * the other property keeps the builder's default.
         */
        public void setTopRightCorner(float size) {
            builder.setTopRightCornerSize(size);
        }

        public void setBottomLeftCorner(CornerTreatment treatment) {
            builder.setBottomLeftCorner(treatment);
        }

        public void setBottomRightCorner(float size) {
            builder.setBottomRightCornerSize(size);
        }
    }
}
