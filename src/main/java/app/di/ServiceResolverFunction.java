/*
 * A zero-argument Kotlin function that, on each invoke, asks the Koin scope it was built with for
 * an OnboardingState, passing no qualifier and no parameters, and returns it.
 */
package app.di;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KClass;
import org.koin.core.scope.Scope;

public final class ServiceResolverFunction extends Lambda implements Function0 {
    public final Scope resolver;

    public ServiceResolverFunction(Scope scope2) {
        super(0);
        this.resolver = scope2;
    }

    @Override
    public final Object invoke() {
        KClass keyOf = JvmClassMappingKt.getKotlinClass(OnboardingState.class);
        return (OnboardingState) this.resolver.get(keyOf, null, null);
    }
}
