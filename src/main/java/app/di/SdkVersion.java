package app.di;

import android.os.Build;

/**
 * Whether the device runs at least a given Android release.
 */
public final class SdkVersion {

    public static final boolean isAtLeastO = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    public static final boolean isAtLeastQ = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    public static final boolean isAtLeastS = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S;

    private SdkVersion() {
    }
}
