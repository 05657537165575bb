/*
 * Koin factory for PairRepository. invoke casts the first argument to the Scope, resolves
 * ApiClient2 and a CoroutineScope by Kotlin class, and passes them in that order. The parameters
 * argument is ignored.
 */
package app.di;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineScope;
import org.koin.core.scope.Scope;

public final class PairRepositoryFactory extends Lambda implements Function2 {
    public static final PairRepositoryFactory INSTANCE = new
            PairRepositoryFactory();

    public PairRepositoryFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object scopeArg, Object parametersArg) {
        final Scope scope = (Scope) scopeArg;
        // Both lookups use no qualifier, so each type must have exactly one unqualified definition
        // visible from this scope.
        return new PairRepository((ApiClient2) scope.get(JvmClassMappingKt.getKotlinClass(ApiClient2.class), null, null),
                (CoroutineScope) scope.get(JvmClassMappingKt.getKotlinClass(CoroutineScope.class), null, null));
    }
}
