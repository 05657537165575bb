package app.di;

import android.content.Context;

public final class ContextBoundFactory extends Lambda implements BinaryFunction {
    public static final ContextBoundFactory INSTANCE = new ContextBoundFactory();

    public ContextBoundFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Scope scope = (Scope) o;
        ParametersHolder parametersHolder = (ParametersHolder) o1;
        return new BillingClientImpl((CoroutineScope3) scope.get(null, Reflection.getOrCreateKotlinClass(CoroutineScope3.class), null), (Context) scope.get(null, Reflection.getOrCreateKotlinClass(Context.class), null), (AnalyticsTracker2) scope.get(null, Reflection.getOrCreateKotlinClass(AnalyticsTracker2.class), null));
    }
}
