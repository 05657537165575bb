/*
 * Builds a SearchEngineCatalog from a Koin scope. invoke resolves its only dependency,
 * LauncherPreferences, and hands it to the constructor.
 */
package app.di;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class LauncherHelperFactory extends Lambda implements Function2 {
    public static final LauncherHelperFactory INSTANCE;

    public LauncherHelperFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object scopeObject, Object parametersObject) {
        Scope scope = (Scope) scopeObject;
        ParametersHolder parametersHolder = (ParametersHolder) parametersObject;
        // The unqualified LauncherPreferences definition is used, so this lookup depends on it
        // being declared.
        return new SearchEngineCatalog((LauncherPreferences) scope.get(JvmClassMappingKt.getKotlinClass(LauncherPreferences.class), null, null));
    }

    static {
        LauncherHelperFactory instance = new LauncherHelperFactory();
        INSTANCE = instance;
    }
}
