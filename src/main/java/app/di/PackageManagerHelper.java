/*
 * Enables or disables one app component, given by its class, through the PackageManager, and
 * swallows any failure.
 */
package app.di;

import android.content.ComponentName;
import android.content.Context;

public final class PackageManagerHelper {

    static {
        LogHelper.setTag("PackageManagerHelper");
    }

    public static void setComponentEnabled(Context context, Class<?> componentClass, boolean enabled) {
        try {
            // State 1 is COMPONENT_ENABLED_STATE_ENABLED and 2 is DISABLED. Flag 1 is
            // DONT_KILL_APP, so the app keeps running after the change.
            context.getPackageManager().setComponentEnabledSetting(
                new ComponentName(context, componentClass.getName()),
                enabled ? 1 : 2,
                1
            );

            LogHelper.getLogger().getClass();
        } catch (Exception e) {
            LogHelper.getLogger().getClass();
        }
    }

}
