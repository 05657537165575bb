/*
 * Koin definition callback that produces a ListSelection from three scope-held collaborators:
 * AppModule.Dependencies, ListItemFactory and ScreenState. It keeps no state, so the shared
 * INSTANCE can serve every resolution.
 */
package app.di;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

// Builds a ListSelection from the dependencies held by the scope.
public final class ScreenModelFactory extends Lambda implements Function2 {
    public static final ScreenModelFactory INSTANCE
    = new ScreenModelFactory();

    public ScreenModelFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object scope, Object params) {
        Scope typedScope = (Scope) scope;
        ParametersHolder typedParams = (ParametersHolder) params;
        // The unqualified lookups resolve each type's default binding in constructor order. If any
        // type has no definition, Koin throws and no ListSelection is created.
        return new ListSelection((AppModule.Dependencies) typedScope.get(JvmClassMappingKt.getKotlinClass(AppModule.Dependencies.class), null, null), (ListItemFactory) typedScope.get(JvmClassMappingKt.getKotlinClass(ListItemFactory.class), null, null), (ScreenState) typedScope.get(JvmClassMappingKt.getKotlinClass(ScreenState.class), null, null));
    }
}
