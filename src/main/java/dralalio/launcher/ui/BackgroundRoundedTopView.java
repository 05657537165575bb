/*
 * A ConstraintLayout drawn over a shape drawable. Its top-right and bottom-right corners use the
 * large corner radius, and its left corners use CornerSizeFactory.cornerTreatment(0). The fill
 * comes from the view's own attributes, and otherwise from the theme's backgroundColor. The
 * constructor builds the drawable once, and setElevation keeps the drawable's elevation matched to
 * the view's.
 */
package dralalio.launcher.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.di.CornerSizeFactory;
import app.di.ShapeDrawable2;
import app.di.ShapeModel;

import dralalio.launcher.R;

public final class BackgroundRoundedTopView extends ConstraintLayout {

    /**
     * Final, yet null while the superclass constructor runs, which is why setElevation checks it.
     */
    public final ShapeDrawable2 materialShapeDrawable;

    @Override
    public void setElevation(float elevation) {
        super.setElevation(elevation);
        // May run from the super constructor, before the drawable exists
        ShapeDrawable2 drawable = materialShapeDrawable;
        if (drawable != null) {
            drawable.setElevationCompat(elevation);
        }
    }

    public BackgroundRoundedTopView(Context context, AttributeSet attrs) {
        // A defStyleAttr of 0 means no default style attribute feeds the attributes read below.
        super(context, attrs, 0);

        // Shape drawable starting at zero elevation
        ShapeDrawable2 drawable = ShapeDrawable2.createWithElevation(context, 0.0f);
        this.materialShapeDrawable = drawable;

        // Read large corner radius dimension
        float radiusLarge = getResources().getDimension(R.dimen.corner_radius_large);

        ShapeModel.ShapeModelBuilder b = new ShapeModel.ShapeModelBuilder();
        b.setTopLeftCorner(CornerSizeFactory.cornerTreatment(0));
        b.setTopRightCorner(radiusLarge);
        b.setBottomLeftCorner(CornerSizeFactory.cornerTreatment(0));
        b.setBottomRightCorner(radiusLarge);

        // Fill color from the view's attributes, else the theme's background color
        int[] attrArray = CornerSizeFactory.ATTRS;
        TypedArray ta = getContext().obtainStyledAttributes(attrs, attrArray, 0, 0);
        // Index 1 of CornerSizeFactory.ATTRS, with 0 when it is absent.
        Integer colorFromAttrs = ta.getColor(1, 0);
        // A color of exactly 0, which is fully transparent, counts as unset, so an explicit
        // transparent fill also falls back to the theme color.
        Integer fillColor = (colorFromAttrs.intValue() == 0) ? null : colorFromAttrs;
        int resolvedFill;
        if (fillColor != null) {
            resolvedFill = fillColor;
        } else {
            // Recycled in the finally block even if getColor throws; gives 0 when the theme lacks
            // the attribute.
            TypedArray ta2 = context.obtainStyledAttributes(new int[]{R.attr.backgroundColor});
            int color2 = 0;
            try {
                color2 = ta2.getColor(0, 0);
            } finally {
                ta2.recycle();
            }
            resolvedFill = color2;
        }
        ta.recycle();

        // Set fill color and shape model
        drawable.setFillColor(ColorStateList.valueOf(resolvedFill));
        // The model is built only after all four corners are set, because it is made from the
        // finished builder.
        ShapeModel model = new ShapeModel(b);
        drawable.setShapeAppearanceModel(model);

        // Set as background
        setBackground(drawable);
    }
}
