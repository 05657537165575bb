/*
 * Resolves colours and colour state lists from theme attributes using single-attribute TypedArray
 * lookups that are always recycled in finally blocks. getDisabledColor prefers a stateful list's
 * colour for the disabled state set. Failing that, it scales the plain colour's alpha by the
 * theme's disabledAlpha. A per-thread TypedValue is reused for that lookup, and one static int
 * array holds the requested attribute.
 */
package app.di;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;

public final class ThemeColors {
    /**
     * Each thread lazily gets one TypedValue, which getDisabledColor reuses instead of allocating
     * on every call.
     */
    public static final ThreadLocal<TypedValue> typedValueCache = new ThreadLocal<>();

    /**
     * The state set that getDisabledColor passes to getColorForState.
     */
    public static final int[] DISABLED_STATE_SET = new int[]{-16842910};
    public static final int[] FOCUSED_STATE_SET = new int[]{android.R.attr.state_focused};
    public static final int[] PRESSED_STATE_SET = new int[]{android.R.attr.state_pressed};
    public static final int[] CHECKED_STATE_SET = new int[]{android.R.attr.state_checked};
    public static final int[] EMPTY_STATE_SET = new int[]{};

    /**
     * Both resolveColor and resolveColorStateList overwrite slot 0 with the requested attribute
     * before every lookup.
     */
    public static final int[] tempAttrArray = new int[1];

    public static int resolveColor(Context context, int attr) {
        tempAttrArray[0] = attr;
        TypedArray ta = context.obtainStyledAttributes(null, tempAttrArray);
        try {
            // Yields 0 when the attribute has no colour value.
            return ta.getColor(0, 0);
        } finally {
            ta.recycle();
        }
    }

    public static int getDisabledColor(Context context, int attr) {
        ColorStateList colorStateList = resolveColorStateList(context, attr);
        // A null or non-stateful list falls through to the alpha calculation.
        if (colorStateList != null && colorStateList.isStateful()) {
            return colorStateList.getColorForState(DISABLED_STATE_SET,
                    colorStateList.getDefaultColor());
        }

        TypedValue tv = typedValueCache.get();
        if (tv == null) {
            tv = new TypedValue();
            typedValueCache.set(tv);
        }

        Resources.Theme theme = context.getTheme();
        // The lookup result is read with getFloat, so the theme's disabledAlpha is taken as a
        // float.
        theme.resolveAttribute(android.R.attr.disabledAlpha, tv, true);
        float disabledAlpha = tv.getFloat();
        int color = resolveColor(context, attr);
        // For example, alpha 255 with disabledAlpha 0.5 gives round(127.5) = 128.
        return ColorConverter.withAlpha(
                color, Math.round(Color.alpha(color) * disabledAlpha));
    }

    public static void ensureStyled(Context context, View view) {
        TypedArray ta = context.obtainStyledAttributes(KoinGlobals.themeAttrs);
        try {
            // Looks up the theme attribute at index 117; a missing value only touches the view's class.
            if (!ta.hasValue(117)) {
                view.getClass().toString();
            }
        } finally {
            ta.recycle();
        }
    }

    public static ColorStateList resolveColorStateList(Context context, int attr) {
        tempAttrArray[0] = attr;
        TypedArray ta = context.obtainStyledAttributes(null, tempAttrArray);
        try {
            if (ta.hasValue(0)) {
                // A resource id of 0, such as for a literal colour, skips the helper, and so does
                // a null result from the helper. Both cases fall back to the TypedArray's own
                // list, which can be null.
                int resourceId = ta.getResourceId(0, 0);
                if (resourceId != 0) {
                    ColorStateList csl = ColorUtils2
                            .getColorStateList(context, resourceId);
                    if (csl != null) {
                        return csl;
                    }
                }
            }
            return ta.getColorStateList(0);
        } finally {
            ta.recycle();
        }
    }
}
