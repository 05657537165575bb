package app.di;

import android.content.Context;
import app.di.Ne8uC6pGVh2k14GpqBg4;
import app.di.Y5hi1t37xA1QUnkLc;
import app.di.x867qk5vUAgR9i5iz0RPxcdUexF0;
import dralalio.launcher.dialog.LauncherDialog;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

// Builds a ShortcutPinner from the dependencies resolved in the given scope.
public final class LauncherDialogFactory extends Lambda implements Function2 {
    public static final LauncherDialogFactory INSTANCE = new LauncherDialogFactory();
    public LauncherDialogFactory() { super(2); }
    @Override public final Object invoke(Object scopeArg, Object paramsArg) {
        Y5hi1t37xA1QUnkLc single = (Y5hi1t37xA1QUnkLc) scopeArg;
        Ne8uC6pGVh2k14GpqBg4 params = (Ne8uC6pGVh2k14GpqBg4) paramsArg;
        return new ShortcutPinner((Context) single.gUNO9DS7SDgtntNwpt47uaEK(null, x867qk5vUAgR9i5iz0RPxcdUexF0.gUNO9DS7SDgtntNwpt47uaEK(Context.class), null), (LauncherDialog) single.gUNO9DS7SDgtntNwpt47uaEK(null, x867qk5vUAgR9i5iz0RPxcdUexF0.gUNO9DS7SDgtntNwpt47uaEK(LauncherDialog.class), null), (IconCache) single.gUNO9DS7SDgtntNwpt47uaEK(null, x867qk5vUAgR9i5iz0RPxcdUexF0.gUNO9DS7SDgtntNwpt47uaEK(IconCache.class), null), (DialogRenderer) single.gUNO9DS7SDgtntNwpt47uaEK(null, x867qk5vUAgR9i5iz0RPxcdUexF0.gUNO9DS7SDgtntNwpt47uaEK(DialogRenderer.class), null), (ActivityInfoResolver) single.gUNO9DS7SDgtntNwpt47uaEK(null, x867qk5vUAgR9i5iz0RPxcdUexF0.gUNO9DS7SDgtntNwpt47uaEK(ActivityInfoResolver.class), null), (JobRunner) single.gUNO9DS7SDgtntNwpt47uaEK(null, x867qk5vUAgR9i5iz0RPxcdUexF0.gUNO9DS7SDgtntNwpt47uaEK(JobRunner.class), null), (HapticFeedback2) single.gUNO9DS7SDgtntNwpt47uaEK(null, x867qk5vUAgR9i5iz0RPxcdUexF0.gUNO9DS7SDgtntNwpt47uaEK(HapticFeedback2.class), null));
    }
}
