/*
 * Has the shape of a Koin definition: it fetches the PurchaseSheet.Payload bound in the scope and
 * wraps it in a new LifetimeStateHolder.
 */
package app.di;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

// Resolves the payload from the scope and builds a LifetimeStateHolder.
public final class PurchaseStateFactory
        extends Lambda
        implements Function2 {
    public static final PurchaseStateFactory INSTANCE = new PurchaseStateFactory();

    public PurchaseStateFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object scopeArgument, Object parametersArgument) {
        Scope scope = (Scope) scopeArgument;
        ParametersHolder parameters = (ParametersHolder) parametersArgument;
        // Makes a single lookup with no qualifier or parameters. If the payload has no definition
        // or has another type, invoke throws rather than returning null.
        return new LifetimeStateHolder((PurchaseSheet.Payload) scope.get(JvmClassMappingKt.getKotlinClass(PurchaseSheet.Payload.class), null, null));
    }
}
