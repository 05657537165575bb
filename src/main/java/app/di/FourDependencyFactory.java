/*
 * Produces a ServiceBundle for the Koin container by resolving an AppLifecycle, an ItemsModel,
 * SharedPreferences and HapticSettings from the Scope passed to invoke, in that order.
 */
package app.di;

import android.content.SharedPreferences;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class FourDependencyFactory extends Lambda implements Function2 {
    public static final FourDependencyFactory INSTANCE = new FourDependencyFactory();

    public FourDependencyFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object rawScope, Object rawParameters) {
        final Scope scope = (Scope) rawScope;
        final ParametersHolder parametersHolder = (ParametersHolder) rawParameters;
        // Holding the first two results in locals keeps the same resolution order as inline calls
        // would, since Java evaluates the remaining constructor arguments left to right after
        // them.
        final AppLifecycle dialogState = (AppLifecycle) scope.get(JvmClassMappingKt.getKotlinClass(AppLifecycle.class), null, null);
        final ItemsModel softKeyboardObserver = (ItemsModel) scope.get(JvmClassMappingKt.getKotlinClass(ItemsModel.class), null, null);
        return new ServiceBundle(dialogState, softKeyboardObserver, (SharedPreferences) scope.get(JvmClassMappingKt.getKotlinClass(SharedPreferences.class), null, null), (HapticSettings) scope.get(JvmClassMappingKt.getKotlinClass(HapticSettings.class), null, null));
    }
}
