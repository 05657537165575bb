/*
 * Koin calls this stateless definition with the resolving scope and parameters; each call makes a
 * new presenter around the PurchaseSheet.Payload that the same scope supplies.
 */
package app.di;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

// Builds the purchase screen's SubscriptionPresenter from the purchase panels' payload held by the scope (RegistryAction's SubscriptionPresenter binding).
public final class SubscriptionFactory extends Lambda implements Function2 {
    public static final SubscriptionFactory INSTANCE = new SubscriptionFactory();

    public SubscriptionFactory() {
        // The arity of 2 matches Function2's invoke, which takes the scope and the parameters.
        super(2);
    }

    @Override
    public final Object invoke(Object scopeArgument, Object parametersArgument) {
        Scope scope = (Scope) scopeArgument;
        ParametersHolder parameters = (ParametersHolder) parametersArgument;
        // A null qualifier and null parameters ask the scope for its unqualified Payload binding.
        return new SubscriptionPresenter((PurchaseSheet.Payload) scope.get(JvmClassMappingKt.getKotlinClass(PurchaseSheet.Payload.class), null, null));
    }
}
