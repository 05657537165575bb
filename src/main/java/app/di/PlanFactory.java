/*
 * Koin scoped definition function: invoke receives the scope being resolved and its parameters,
 * and returns a new PlanStateHolder wrapping that scope's purchase sheet payload.
 */
package app.di;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

// Builds the purchase screen's PlanStateHolder from the purchase panels' payload held by the scope.
public final class PlanFactory extends Lambda implements Function2 {
    public static final PlanFactory INSTANCE = new PlanFactory();

    public PlanFactory() {
        // Arity 2 matches Function2's two arguments, the scope and the parameters.
        super(2);
    }

    @Override
    public final Object invoke(Object scope, Object parameters) {
        Scope $this$scoped = (Scope) scope;
        ParametersHolder it = (ParametersHolder) parameters;
        // No qualifier and no parameters, so this takes the scope's default payload binding; the
        // lookup fails if the scope has none.
        return new PlanStateHolder((PurchaseSheet.Payload) $this$scoped.get(JvmClassMappingKt.getKotlinClass(PurchaseSheet.Payload.class), null, null));
    }
}
