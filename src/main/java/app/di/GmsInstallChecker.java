/*
 * Two checks about the Google Play services package. isGmsEnabledOrInstalling reports true when
 * any installer session targets the package, otherwise it reports the installed application's
 * enabled flag. It returns false when the session list cannot be read or the package is absent.
 * shouldTrustGms runs the SignatureVerifier check once per process and caches the outcome in the
 * static flags, and any build type other than "user" is accepted without relying on that outcome.
 */
package app.di;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageInstaller;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class GmsInstallChecker {
    /**
     * Set in the finally block, so even a failed lookup is not repeated; gmsUsable then keeps its
     * previous value, false by default.
     */
    public static boolean gmsCheckDone;
    public static boolean gmsUsable;
    public static final AtomicBoolean gmsProbeRunning = new AtomicBoolean();
    public static final AtomicBoolean gmsSessionChecked = new AtomicBoolean();

    @TargetApi(21)
    public static boolean isGmsEnabledOrInstalling(final Context context) {
        List<PackageInstaller.SessionInfo> allSessions;
        try {
            allSessions = context.getPackageManager().getPackageInstaller().getAllSessions();
        } catch (Exception e) {
            // A failure to read sessions ends the check at once, without falling back to the
            // application lookup below.
            return false;
        }
        // An install session for the package counts as present
        for (PackageInstaller.SessionInfo info : allSessions) {
            if ("com.google.android.gms".equals(info.getAppPackageName())) {
                return true;
            }
        }
        PackageManager packageManager = context.getPackageManager();
        try {
            // A package that is not found falls through to return false.
            return packageManager.getApplicationInfo("com.google.android.gms", 8192).enabled;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return false;
    }

    public static boolean shouldTrustGms(final Context context) {
        if (!gmsCheckDone) {
            try {
                PackageInfo packageInfo = PackageManagerProvider.getPackageManager(context).getPackageInfo("com.google.android.gms", 64);
                SignatureVerifier.initialize(context);
                // gmsUsable becomes true only when the false-argument check fails and the
                // true-argument check passes; exceptions other than NameNotFoundException
                // propagate after the finally block still marks the check done.
                if (packageInfo != null && !SignatureVerifier.hasSignature(packageInfo, false)
                        && SignatureVerifier.hasSignature(packageInfo, true)) {
                    gmsUsable = true;
                } else {
                    gmsUsable = false;
                }
            } catch (PackageManager.NameNotFoundException e) {
                // Not installed, no need for a check
            } finally {
                gmsCheckDone = true;
            }
        }

        // On a "userdebug" or "eng" build this returns true whatever the signature check found.
        return gmsUsable || !"user".equals(Build.TYPE);
    }
}
