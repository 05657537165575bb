/*
 * Creates a PagerScreen from two scope lookups, SubscriptionConfig then ApiClient2, each matched
 * by class with no qualifier. The values are passed positionally, so their order here must follow
 * the PagerScreen constructor.
 */
package app.di;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Definicja DI — tworzy PagerScreen.
 * Potrzebuje:
 *  - SubscriptionConfig
 *  - ApiClient2
 */
public final class PagerDefinition extends Lambda implements Function2 {

    /**
     * The arity of 2 given to Lambda matches the two arguments of Function2.invoke.
     */
    public PagerDefinition() {
        super(2);
    }
    
    @Override
    public final Object invoke(Object p1, Object p2) {
        Scope $this$single = (Scope) p1;
        ParametersHolder it = (ParametersHolder) p2;
        return new PagerScreen(
            (SubscriptionConfig) $this$single.get(JvmClassMappingKt.getKotlinClass(SubscriptionConfig.class), null, null),
            (ApiClient2) $this$single.get(JvmClassMappingKt.getKotlinClass(ApiClient2.class), null, null)
        );
    }
    
    public static final PagerDefinition instance = new PagerDefinition();
    
}
