/*
 * Koin definition function that returns a new JobSchedulerImpl wrapping the PageLoader found in
 * the given scope.
 */
package app.di;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

// Builds a JobSchedulerImpl from the PageLoader resolved in the given scope.
public final class SimpleServiceDefinition extends Lambda implements Function2 {
    public static final SimpleServiceDefinition INSTANCE = new SimpleServiceDefinition();

    public SimpleServiceDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object B, Object P) {
        Scope ctx = (Scope) B;
        ParametersHolder ph = (ParametersHolder) P;
        // The PageLoader is fetched by Kotlin class with a null qualifier, so it is the scope's
        // default PageLoader binding, the same type the CacheServiceImpl definition requests.
        return new JobSchedulerImpl(
                (PageLoader) ctx.get(JvmClassMappingKt.getKotlinClass(PageLoader.class), null, null));
    }
}
