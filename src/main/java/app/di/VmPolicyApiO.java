package app.di;

import android.os.StrictMode;

/**
 * The VM policy checks that Android 8.0 (API 26) added; called only on such releases.
 */
public final class VmPolicyApiO {

    private VmPolicyApiO() {
    }

    public static void enableChecks(StrictMode.VmPolicy.Builder builder) {
        builder.detectContentUriWithoutPermission();
        builder.detectUntaggedSockets();
    }
}
