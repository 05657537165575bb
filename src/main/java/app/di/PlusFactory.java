package app.di;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

// Builds the purchase screen's PlusStateHolder from the purchase panels' payload held by the scope (RegistryAction's PlusStateHolder binding).
public final class PlusFactory extends Lambda implements Function2 {
    public static final PlusFactory INSTANCE = new PlusFactory();

    public PlusFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object scopeArgument, Object parametersArgument) {
        Scope scope = (Scope) scopeArgument;
        ParametersHolder parameters = (ParametersHolder) parametersArgument;
        return new PlusStateHolder((PurchaseSheet.Payload) scope.get(JvmClassMappingKt.getKotlinClass(PurchaseSheet.Payload.class), null, null));
    }
}
