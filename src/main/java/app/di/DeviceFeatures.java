package app.di;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

/**
 * Static device feature lookups, each cached after the first query.
 */
public final class DeviceFeatures {
    /**
     * Caches hold null until first queried; they are not synchronized, so concurrent first calls
     * may query twice with the same result.
     */
    public static Boolean cachedFlagD;

    public static Boolean watchCache;
    public static Boolean cnGoogleCache;
    public static Boolean cachedFlagC;

    @TargetApi(26)
    public static boolean isLimitedDevice(Context context) {
        PackageManager pm = context.getPackageManager();

        // Cache results for performance
        if (watchCache == null) {
            watchCache = pm.hasSystemFeature(PackageManager.FEATURE_WATCH);
        }
        // A watch before Android 7.0 always counts
        if (!watchCache || Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if (cnGoogleCache == null) {
                cnGoogleCache = context.getPackageManager().hasSystemFeature("cn.google");
            }

            // Without the "cn.google" feature, or with the flag set before Android 11, the device doesn't count
            if (!cnGoogleCache || FlagChecks.checkFlag() && Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                return false;
            }
        }

        return true;
    }
}
