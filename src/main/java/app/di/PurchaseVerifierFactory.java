/*
 * Builds a PurchaseVerifier from a Koin scope. On each call, invoke takes the verifier's five
 * dependencies from the scope by their class and passes them to the constructor, so every call
 * returns a new verifier.
 */
package app.di;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineScope;
import org.koin.core.scope.Scope;

public final class PurchaseVerifierFactory extends Lambda implements Function2 {
    public static final PurchaseVerifierFactory INSTANCE;
    
    public PurchaseVerifierFactory() {
        // The arity is 2: the scope and the definition's parameters.
        super(2);
    }
    
    @Override
    public final Object invoke(Object p0, Object p1) {
        // The second argument is never read, and each lookup passes no qualifier and no
        // parameters.
        final Scope scope = (Scope)p0;
        return new PurchaseVerifier((CoroutineScope)scope.get(JvmClassMappingKt.getKotlinClass(CoroutineScope.class), null, null), (ApiClient2)scope.get(JvmClassMappingKt.getKotlinClass(ApiClient2.class), null, null), (ProductRepository)scope.get(JvmClassMappingKt.getKotlinClass(ProductRepository.class), null, null), (Clock3)scope.get(JvmClassMappingKt.getKotlinClass(Clock3.class), null, null), (AppDispatchers)scope.get(JvmClassMappingKt.getKotlinClass(AppDispatchers.class), null, null));
    }
    
    static {
        INSTANCE = new PurchaseVerifierFactory();
    }
}
