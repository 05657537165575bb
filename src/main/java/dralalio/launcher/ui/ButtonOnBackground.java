/*
 * A ButtonDefaultBackground recolored from the theme. It uses the secondary background color as
 * the fill, the on-background ripple color for the ripple, and the thin primary color for the
 * stroke, each falling back to 0 when the theme lacks it.
 */
package dralalio.launcher.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import dralalio.launcher.R;

public final class ButtonOnBackground extends ButtonDefaultBackground {

    public ButtonOnBackground(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        TypedArray ta = context.obtainStyledAttributes(new int[]{R.attr.backgroundColorSecondary, R.attr.onBackgroundRippleColor, R.attr.primaryColorThin});
        try {
            int bgColor = ta.getColor(0, 0);
            setBackgroundColor(bgColor);

            int rippleColor = ta.getColor(1, 0);
            setRippleColor(ColorStateList.valueOf(rippleColor));

            int strokeColor = ta.getColor(2, 0);
            setStrokeColor(ColorStateList.valueOf(strokeColor));

        } finally {
            // Recycled in finally so the array is released even if a color setter throws.
            ta.recycle();
        }
    }
}
