/*
 * Wraps the AnalyticsTracker resolved from the Koin scope in a new StoreAdapter; nothing else from
 * the scope or the parameters is used.
 */
package app.di;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class StoreFactory extends Lambda implements Function2 {
    /**
     * It holds no state, so this single instance can serve every resolution.
     */
    public static final StoreFactory INSTANCE = new StoreFactory();

    public StoreFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object arguments) {
        Scope $this$single = (Scope) receiver;
        ParametersHolder it = (ParametersHolder) arguments;
        return new StoreAdapter((AnalyticsTracker) $this$single.get(JvmClassMappingKt.getKotlinClass(AnalyticsTracker.class), null, null));
    }
}
