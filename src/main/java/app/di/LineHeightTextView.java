/*
 * Text view that applies the line height of its text appearance style, unless the theme flag
 * textAppearanceLineHeightEnabled turns this off (it defaults to on). The constructor applies it
 * only when the view's own attributes give no line height. setTextAppearance applies it again
 * whenever the appearance changes later. Both paths go through applyLineHeight, which relies on
 * readDimensionAttr to resolve a pixel size or report -1.
 */
package app.di;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

import dralalio.launcher.R;

public final class LineHeightTextView extends AppCompatTextView {
    public LineHeightTextView(Context context, AttributeSet attributeSet) {
        super(ThemeOverlays.wrap(context, attributeSet, android.R.attr.textViewStyle, 0), attributeSet, android.R.attr.textViewStyle);
        // getContext() returns the context handed to super, so the theme lookups below see the
        // same context the view was built with.
        Context context2 = getContext();
        if (ThemeAttrs.getThemeBoolean(context2, R.attr.textAppearanceLineHeightEnabled, true)) {
            Resources.Theme theme = context2.getTheme();
            int[] attrs = TextStyleables.textViewAttrs;
            TypedArray typeArrayObtainStyledAttributes2 = theme.obtainStyledAttributes(attributeSet, attrs, android.R.attr.textViewStyle, 0);
            // Indices 1 and 2 are tried in order; a result of -1 means neither held a dimension.
            boolean hasLineHeight = readDimensionAttr(context2, typeArrayObtainStyledAttributes2, new int[]{1, 2}) != -1;
            typeArrayObtainStyledAttributes2.recycle();
            // No line height on the view itself: fall back to the one from its text appearance
            if (!hasLineHeight) {
                TypedArray typeArrayObtainStyledAttributes3 = theme.obtainStyledAttributes(attributeSet, attrs, android.R.attr.textViewStyle, 0);
                // -1 is the default when index 0 holds no resource, so no text appearance is
                // applied.
                int resourceId = typeArrayObtainStyledAttributes3.getResourceId(0, -1);
                typeArrayObtainStyledAttributes3.recycle();
                if (resourceId != -1) {
                    applyLineHeight(resourceId, theme);
                }
            }
        }
    }

    public final void applyLineHeight(int styleResId, Resources.Theme theme) {
        int[] attrs = TextStyleables.textAppearanceAttrs;
        TypedArray typeArrayObtainStyledAttributes = theme.obtainStyledAttributes(styleResId, attrs);
        int dimensionAttr = readDimensionAttr(getContext(), typeArrayObtainStyledAttributes, new int[]{1, 2});
        typeArrayObtainStyledAttributes.recycle();
        // A negative result means the style defines no line height, so the view's current line
        // height is left as it is.
        if (dimensionAttr >= 0) {
            setLineHeight(dimensionAttr);
        }
    }

    /**
     * Returns the first non-negative pixel size among the given indices, trying them in order and
     * stopping early, or -1 if none resolves. Example: with indices 1 and 2, if index 1 is unset
     * it yields -1, so index 2 is read next.
     */
    public static int readDimensionAttr(Context context, TypedArray typedArray, int... attrIndices) {
        int result = -1;
        for (int i = 0; i < attrIndices.length && result < 0; i++) {
            int index = attrIndices[i];
            TypedValue typedValue = new TypedValue();
            // type 2 is a reference to a theme attribute, which is resolved against the theme
            if (!typedArray.getValue(index, typedValue) || typedValue.type != 2) {
                result = typedArray.getDimensionPixelSize(index, -1);
            } else {
                // The attribute id held in typedValue.data is looked up in the current theme to
                // get the dimension it points to.
                TypedArray typedArrayObtainStyledAttributes = context.getTheme().obtainStyledAttributes(new int[]{typedValue.data});
                int dimensionPixelSize = typedArrayObtainStyledAttributes.getDimensionPixelSize(0, -1);
                typedArrayObtainStyledAttributes.recycle();
                result = dimensionPixelSize;
            }
        }
        return result;
    }

    @Override // android.widget.TextView
    public final void setTextAppearance(Context context, int i) {
        // Runs after super so the appearance's line height is applied on top of the new style; the
        // same theme flag as in the constructor gates it.
        super.setTextAppearance(context, i);
        if (ThemeAttrs.getThemeBoolean(context, R.attr.textAppearanceLineHeightEnabled, true)) {
            applyLineHeight(i, context.getTheme());
        }
    }
}
