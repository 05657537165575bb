package app.di;

import android.os.StrictMode;

/**
 * The VM policy checks that Android 12 (API 31) added; called only on such releases.
 */
public final class VmPolicyApiS {

    private VmPolicyApiS() {
    }

    public static void enableChecks(StrictMode.VmPolicy.Builder builder) {
        builder.detectIncorrectContextUse();
        builder.detectUnsafeIntentLaunch();
    }
}
