package app.di;

import android.content.Context;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Koin definition of the weather's location and city lookups (Clock2, bound in the module as
 * Clock2): a LocationProvider over the app context and the activity results hub that
 * shows the location settings dialog.
 */
public final class LocationProviderFactory extends Lambda implements Function2 {
    public static final LocationProviderFactory INSTANCE = new LocationProviderFactory();

    public LocationProviderFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object scopeArg, Object parametersArg) {
        Scope scope = (Scope) scopeArg;
        return new LocationProvider(
                (Context) scope.get(JvmClassMappingKt.getKotlinClass(Context.class), null, null),
                (AppLifecycle) scope.get(JvmClassMappingKt.getKotlinClass(AppLifecycle.class), null, null));
    }
}
