/*
 * Builds a BillingClientImpl for Koin from the coroutine scope, Android Context and analytics
 * tracker found in the resolving scope, and constructs a new object on each call.
 */
package app.di;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineScope;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import android.content.Context;

public final class ContextBoundFactory extends Lambda implements Function2 {
    /**
     * The lambda captures nothing, so one shared instance serves every registration.
     */
    public static final ContextBoundFactory INSTANCE = new ContextBoundFactory();

    public ContextBoundFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Scope scope = (Scope) o;
        ParametersHolder parametersHolder = (ParametersHolder) o1;
        // Arguments resolve left to right, and a missing binding for any of the three types makes
        // Koin throw before the constructor runs.
        return new BillingClientImpl((CoroutineScope) scope.get(JvmClassMappingKt.getKotlinClass(CoroutineScope.class), null, null), (Context) scope.get(JvmClassMappingKt.getKotlinClass(Context.class), null, null), (AnalyticsTracker2) scope.get(JvmClassMappingKt.getKotlinClass(AnalyticsTracker2.class), null, null));
    }
}
