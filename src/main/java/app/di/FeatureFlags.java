package app.di;

import android.os.Build;

public final class FeatureFlags {
    public static final boolean isAtLeastLollipopMr1 = Build.VERSION.SDK_INT >= 22;
    public static final boolean isAtLeastM = Build.VERSION.SDK_INT >= 23;
    public static final boolean isAtLeastN = Build.VERSION.SDK_INT >= 24;
    /** The wallpaper can be set on the home screen, the lock screen or both (WallpaperManager's flags, Android 7). */
    public static final boolean locationChoice = isAtLeastN;
    public static final boolean isAtLeastN1 = Build.VERSION.SDK_INT >= 25;
    public static final boolean isAtLeastO = Build.VERSION.SDK_INT >= 26;
    public static final boolean isAtLeastO1 = Build.VERSION.SDK_INT >= 27;
    public static final boolean isAtLeastP = Build.VERSION.SDK_INT >= 28;
    public static final boolean isAtLeastQ = Build.VERSION.SDK_INT >= 29;
    public static final boolean isAtLeastR = Build.VERSION.SDK_INT >= 30;
    public static final boolean isAtLeastS = Build.VERSION.SDK_INT >= 31;
    public static final boolean isAtLeastApi33 = Build.VERSION.SDK_INT >= 33;
    /** The usage-stats permission is read with the op check that does not note it (Android 10+). */
    public static final boolean usePreciseUsageCheck = isAtLeastQ;
    /** This is a release build: no debug shortcuts (such as restarting the app to apply a font). */
    public static final boolean isDebug = false;
    public static final boolean isRelease = true;
    /** Pinned shortcuts can be started through LauncherApps (Android 7.1+). */
    public static final boolean androidOk = isAtLeastN1;
    /** Activity options can choose the splash screen's style (Android 13+). */
    public static final boolean hasSplashScreenStyle = isAtLeastApi33;
    /** Dangerous permissions are asked for at run time (Android 6+). */
    public static final boolean hasRuntimePermissions = isAtLeastM;
    /** The system's battery optimization (Doze) exists and can be turned off for an app (Android 6+). */
    public static final boolean isBatteryOptimizationEnabled = isAtLeastM;
    /**
     * A call shortcut that the system refuses is not followed by a CALL_PHONE request. Like isDebug a
     * build setting: this build asks (ShortcutActionHandler).
     */
    public static final boolean skipCallPermission = false;
}
