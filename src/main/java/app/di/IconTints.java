/*
 * A static helper that sets the tint blending mode on an Icon.
 */
package app.di;

import android.graphics.PorterDuff;
import android.graphics.drawable.Icon;

public final class IconTints {

    public static void setIconTintMode(Icon icon, PorterDuff.Mode mode) {
        icon.setTintMode(mode);
    }
}
