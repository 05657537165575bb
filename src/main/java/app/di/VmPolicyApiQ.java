package app.di;

import android.os.StrictMode;

/**
 * The VM policy checks that Android 10 (API 29) added; called only on such releases.
 */
public final class VmPolicyApiQ {

    private VmPolicyApiQ() {
    }

    public static void enableChecks(StrictMode.VmPolicy.Builder builder) {
        builder.detectCredentialProtectedWhileLocked();
        builder.detectImplicitDirectBoot();
    }
}
