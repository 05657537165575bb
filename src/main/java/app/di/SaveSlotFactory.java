package app.di;

import kotlinx.coroutines.CoroutineScope;

import app.di.Ne8uC6pGVh2k14GpqBg4;
import app.di.Y5hi1t37xA1QUnkLc;
import app.di.x867qk5vUAgR9i5iz0RPxcdUexF0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

// Builds an ItemEventHandler from the dependencies resolved in the given scope.
public final class SaveSlotFactory extends Lambda implements Function2 {
    public static final SaveSlotFactory INSTANCE = new SaveSlotFactory();
    public SaveSlotFactory() { super(2); }
    @Override public final Object invoke(Object scopeArg, Object paramsArg) {
        Y5hi1t37xA1QUnkLc single = (Y5hi1t37xA1QUnkLc) scopeArg;
        Ne8uC6pGVh2k14GpqBg4 params = (Ne8uC6pGVh2k14GpqBg4) paramsArg;
        return new ItemEventHandler((AnalyticsTracker2) single.gUNO9DS7SDgtntNwpt47uaEK(null, x867qk5vUAgR9i5iz0RPxcdUexF0.gUNO9DS7SDgtntNwpt47uaEK(AnalyticsTracker2.class), null), (CoroutineScope) single.gUNO9DS7SDgtntNwpt47uaEK(null, x867qk5vUAgR9i5iz0RPxcdUexF0.gUNO9DS7SDgtntNwpt47uaEK(CoroutineScope.class), null), (TimeTextFormatter) single.gUNO9DS7SDgtntNwpt47uaEK(null, x867qk5vUAgR9i5iz0RPxcdUexF0.gUNO9DS7SDgtntNwpt47uaEK(TimeTextFormatter.class), null), (EntryWriter) single.gUNO9DS7SDgtntNwpt47uaEK(null, x867qk5vUAgR9i5iz0RPxcdUexF0.gUNO9DS7SDgtntNwpt47uaEK(EntryWriter.class), null));
    }
}
