/*
 * Provides a HapticFeedback object to the Koin container, built from the Navigator and
 * AppListBase.Dependencies that the Scope given to invoke resolves.
 */
package app.di;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class WidgetHostFactory extends Lambda implements Function2 {
    public static final WidgetHostFactory INSTANCE = new WidgetHostFactory();

    public WidgetHostFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object rawScope, Object rawParameters) {
        // Both arguments arrive untyped through Function2, so these casts throw ClassCastException
        // if the caller passes an object that is not a Scope or a ParametersHolder.
        final Scope scope = (Scope) rawScope;
        final ParametersHolder parametersHolder = (ParametersHolder) rawParameters;
        return new HapticFeedback((Navigator) scope.get(JvmClassMappingKt.getKotlinClass(Navigator.class), null, null), (AppListBase.Dependencies) scope.get(JvmClassMappingKt.getKotlinClass(AppListBase.Dependencies.class), null, null));
    }
}
