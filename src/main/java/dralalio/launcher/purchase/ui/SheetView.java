/*
 * Supplies a layout container whose background is a Material shape with rounded top corners, a
 * fill from the theme's secondary background color and a stroke from its main background color.
 * The constructor builds the shape model, reads both theme colors, then installs the drawable as
 * background. setElevation forwards the view's elevation to the same drawable, so its elevation
 * overlay follows the view.
 */
package dralalio.launcher.purchase.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.annotation.ColorInt;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.RoundedCornerTreatment;
import com.google.android.material.shape.ShapeAppearanceModel;

import dralalio.launcher.R;

public final class SheetView extends ConstraintLayout {


    /**
     * Held as a field so setElevation can update the same drawable the constructor installed as
     * background.
     */
    public final MaterialShapeDrawable shapeDrawable;

    public SheetView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // The drawable starts at elevation 0; setElevation raises it later as the view's elevation
        // changes.
        shapeDrawable = MaterialShapeDrawable.createWithElevationOverlay(context, 0f);
        float r = getResources().getDimension(R.dimen.corner_radius_large);
        // Only the two top corners get a RoundedCornerTreatment of corner_radius_large; the bottom
        // corners keep the builder's defaults.
        ShapeAppearanceModel.Builder shapeModel = new ShapeAppearanceModel.Builder();
        shapeModel.setTopLeftCorner(new RoundedCornerTreatment());
        shapeModel.setTopLeftCornerSize(r);

        shapeModel.setTopRightCorner(new RoundedCornerTreatment());
        shapeModel.setTopRightCornerSize(r);

        // Values come back in array order: index 0 is backgroundColorSecondary and index 1 is
        // backgroundColor; an attribute the theme lacks gives the default 0, a fully transparent
        // color.
        TypedArray array = context.obtainStyledAttributes(new int[] {
                R.attr.backgroundColorSecondary,
                R.attr.backgroundColor
        });
        try {

            final float strokeWidth = context.getResources().getDimension(R.dimen.stroke_width_button);
            @ColorInt final int colorHighlighted = array.getColor(0, 0);
            @ColorInt final int colorNormal = array.getColor(1, 0);

            shapeDrawable.setStrokeWidth(strokeWidth);
            shapeDrawable.setFillColor(ColorStateList.valueOf(colorHighlighted));
            shapeDrawable.setStrokeColor(ColorStateList.valueOf(colorNormal));

            super.setBackgroundColor(Color.RED);
        } finally {
            // Recycling in finally returns the TypedArray even when a dimension or color lookup
            // throws.
            array.recycle();
        }
        shapeDrawable.setShapeAppearanceModel(shapeModel.build());
        // Replaces any background set earlier in the constructor, including the solid red from
        // inside the try block, so the shape drawable is what draws behind the children.
        setBackground(shapeDrawable);
    }

    @Override
    public void setElevation(float elevation) {
        super.setElevation(elevation);
        // View's constructor can call setElevation from the android:elevation attribute before
        // shapeDrawable is assigned, so the field may still be null here.
        if (shapeDrawable != null) {
            shapeDrawable.setElevation(elevation);
        }
    }
}
