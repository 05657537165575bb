package app.di;

import android.content.Context;

import com.google.android.material.shape.MaterialShapeDrawable;

/** material's MaterialShapeDrawable under the name the app's rounded views use, with the calls they make on it. */
public class ShapeDrawable2 extends MaterialShapeDrawable {

    /** A drawable with material's elevation overlay, at the given elevation (createWithElevationOverlay's way). */
    public static ShapeDrawable2 createWithElevation(Context context, float elevation) {
        ShapeDrawable2 drawable = new ShapeDrawable2();
        drawable.initializeElevationOverlay(context);
        drawable.setElevation(elevation);
        return drawable;
    }

    public void setElevationCompat(float elevation) {
        setElevation(elevation);
    }

    public void setShapeAppearanceModel(ShapeModel model) {
        setShapeAppearanceModel(model.appearance);
    }
}
