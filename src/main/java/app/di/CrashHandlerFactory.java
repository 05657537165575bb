/*
 * Builds a CrashHandler on demand for the Koin container, looking up its ShortcutDao and
 * ActivityInfoResolver in the scope passed to invoke.
 */
package app.di;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class CrashHandlerFactory extends Lambda implements Function2 {
    public static final CrashHandlerFactory INSTANCE = new CrashHandlerFactory();

    public CrashHandlerFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object rawScope, Object rawParameters) {
        final Scope scope = (Scope) rawScope;
        final ParametersHolder parametersHolder = (ParametersHolder) rawParameters;
        // Each lookup passes no qualifier and no parameters, so it takes the unqualified binding
        // for that type, and a missing binding fails the lookup before construction.
        return new CrashHandler((ShortcutDao) scope.get(JvmClassMappingKt.getKotlinClass(ShortcutDao.class), null, null), (ActivityInfoResolver) scope.get(JvmClassMappingKt.getKotlinClass(ActivityInfoResolver.class), null, null));
    }
}
