package app.di;

import app.di.Ne8uC6pGVh2k14GpqBg4;
import app.di.Y5hi1t37xA1QUnkLc;
import app.di.x867qk5vUAgR9i5iz0RPxcdUexF0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

// Builds an ItemsProvider over the items of the resolved AppLifecycle.
public final class ItemsProviderFactory extends Lambda implements Function2 {
    public static final ItemsProviderFactory INSTANCE = new ItemsProviderFactory();
    public ItemsProviderFactory() { super(2); }
    @Override public final Object invoke(Object scopeArg, Object paramsArg) {
        Y5hi1t37xA1QUnkLc single = (Y5hi1t37xA1QUnkLc) scopeArg;
        Ne8uC6pGVh2k14GpqBg4 params = (Ne8uC6pGVh2k14GpqBg4) paramsArg;
        return new ItemsProvider(((AppLifecycle) single.gUNO9DS7SDgtntNwpt47uaEK(null, x867qk5vUAgR9i5iz0RPxcdUexF0.gUNO9DS7SDgtntNwpt47uaEK(AppLifecycle.class), null)).getItems());
    }
}
