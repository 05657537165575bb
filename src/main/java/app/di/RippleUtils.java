/*
 * Builds ripple styling pieces from drawable state and theme data. isEnabledAndActive scans a
 * drawable state set, and sanitizeColorStateList turns a null color list into a one-color list.
 * RippleFactory wraps an inset white oval in a RippleDrawable whose color comes from the theme's
 * colorControlHighlight. The methods share no state apart from the constant state array.
 */
package app.di;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.util.TypedValue;

import dralalio.launcher.R;

public final class RippleUtils {
  public static final int[] ENABLED_PRESSED_STATE_SET = {
          android.R.attr.state_enabled, android.R.attr.state_pressed
  };

  /**
   * Returns true only when the array holds the single enabled constant and at least one of the
   * three active constants; order and duplicates do not matter, and an empty array gives false.
   */
  public static boolean isEnabledAndActive(int[] stateSet) {
    boolean enabled = false;
    boolean active = false;
    for (int i = 0; i < stateSet.length; i++) {
      if (stateSet[i] == 16842910) {
        enabled = true;
      } else if (stateSet[i] == 16842908 || stateSet[i] == 16842919 || stateSet[i] == 16843623) {
        active = true;
      }
    }
    return enabled && active;
  }

  public static ColorStateList sanitizeColorStateList(ColorStateList colorStateList) {
    // A null list becomes color 0 for every state, so the result is never null.
    if (colorStateList == null) {
      return ColorStateList.valueOf(0);
    }

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1
            && Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1
            && Color.alpha(colorStateList.getDefaultColor()) == 0) {
      Color.alpha(colorStateList.getColorForState(ENABLED_PRESSED_STATE_SET, Color.TRANSPARENT));
    }
    return colorStateList;
  }

  public static final class RippleFactory {
    /**
     * The oval is inset by shadowRadiusPx on every side, so on a 100 px square with 8 px of radius
     * the drawn oval spans 84 px.
     */
    private static Drawable createRippleDrawable(Context context, int shadowRadiusPx) {
      GradientDrawable ovalBubble = new GradientDrawable();
      ovalBubble.setColor(0xFFFFFFFF);
      ovalBubble.setShape(GradientDrawable.OVAL);
      InsetDrawable layer =
              new InsetDrawable(ovalBubble, shadowRadiusPx, shadowRadiusPx, shadowRadiusPx, shadowRadiusPx);
      ColorStateList rippleColor = ColorStateList.valueOf(0);
      // Resolve colorControlHighlight
      TypedValue typedValue =
              ThemeAttrs.resolveThemeValue(
                      context, R.attr.colorControlHighlight);
      ColorStateList highlightColor = null;
      // A failed theme lookup leaves the ripple at color 0; a resource reference is resolved as a
      // color list, while an inline value is used as one color.
      if (typedValue != null) {
        if (typedValue.resourceId != 0) {
          highlightColor = ColorUtils2.resolve(context, typedValue.resourceId);
        } else {
          highlightColor = ColorStateList.valueOf(typedValue.data);
        }
      }
      ColorStateList finalColor = highlightColor != null ? highlightColor : rippleColor;
      return new RippleDrawable(finalColor, null, layer);
    }

    /** Creates a ripple drawable with the provided params. */
    public static Drawable create(Context context, int shadowRadiusPx) {
      return createRippleDrawable(context, shadowRadiusPx);
    }
  }
}
