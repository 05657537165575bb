/*
 * Looks up theme attributes through a Context. resolveThemeValue is the basic lookup, and the
 * other two methods build on it to require a value or to read a boolean with a default.
 */
package app.di;

import android.content.Context;
import android.util.TypedValue;

public final class ThemeAttrs {

    public static TypedValue resolveThemeValue(Context context, int attributeResId) {
        TypedValue typedValue = new TypedValue();
        // Passing true for resolveRefs follows references to the final value. A new TypedValue is
        // made on each call, and null is returned when the theme does not set the attribute.
        return context.getTheme().resolveAttribute(attributeResId, typedValue, true) ? typedValue : null;
    }

    public static TypedValue requireThemeValue(int attributeResId, Context context, String una) {
        TypedValue fased = resolveThemeValue(context, attributeResId);
        // The message gives the name passed in as una and the attribute's resource name.
        if (fased == null) throw new IllegalArgumentException(String.format("%1$s requires a value for the %2$s attribute to be set in your app theme. You can either set the attribute in your theme or update your theme to inherit from Theme.MaterialComponents (or a descendant).", una, context.getResources().getResourceName(attributeResId)));
        return fased;
    }

    public static boolean getThemeBoolean(Context context, int i, boolean z) {
        TypedValue resolveThemeValue = resolveThemeValue(context, i);
        // The default z is returned when the attribute is missing or is not a boolean; otherwise
        // any nonzero data counts as true.
        return (resolveThemeValue == null || resolveThemeValue.type != TypedValue.TYPE_INT_BOOLEAN) ? z : resolveThemeValue.data != 0;
    }
}
