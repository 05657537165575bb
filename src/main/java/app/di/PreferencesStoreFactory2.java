package app.di;

import android.content.Context;
import android.content.SharedPreferences;
import app.di.Ne8uC6pGVh2k14GpqBg4;
import app.di.Y5hi1t37xA1QUnkLc;
import app.di.x867qk5vUAgR9i5iz0RPxcdUexF0;
import dralalio.launcher.core.CallbackHolder;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

// Builds an IconSizeManager from the dependencies resolved in the given scope.
public final class PreferencesStoreFactory2 extends Lambda implements Function2 {
    public static final PreferencesStoreFactory2 INSTANCE = new PreferencesStoreFactory2();
    public PreferencesStoreFactory2() { super(2); }
    @Override public final Object invoke(Object scopeArg, Object paramsArg) {
        Y5hi1t37xA1QUnkLc single = (Y5hi1t37xA1QUnkLc) scopeArg;
        Ne8uC6pGVh2k14GpqBg4 params = (Ne8uC6pGVh2k14GpqBg4) paramsArg;
        return new IconSizeManager((Context) single.gUNO9DS7SDgtntNwpt47uaEK(null, x867qk5vUAgR9i5iz0RPxcdUexF0.gUNO9DS7SDgtntNwpt47uaEK(Context.class), null), (SharedPreferences) single.gUNO9DS7SDgtntNwpt47uaEK(null, x867qk5vUAgR9i5iz0RPxcdUexF0.gUNO9DS7SDgtntNwpt47uaEK(SharedPreferences.class), null), (UserHandleHelper) single.gUNO9DS7SDgtntNwpt47uaEK(null, x867qk5vUAgR9i5iz0RPxcdUexF0.gUNO9DS7SDgtntNwpt47uaEK(UserHandleHelper.class), null), (CoroutineScopeHolder) single.gUNO9DS7SDgtntNwpt47uaEK(null, x867qk5vUAgR9i5iz0RPxcdUexF0.gUNO9DS7SDgtntNwpt47uaEK(CoroutineScopeHolder.class), null), (CallbackHolder) single.gUNO9DS7SDgtntNwpt47uaEK(null, x867qk5vUAgR9i5iz0RPxcdUexF0.gUNO9DS7SDgtntNwpt47uaEK(CallbackHolder.class), null));
    }
}
