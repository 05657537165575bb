/*
 * Resolves OnboardingState from the held scope on each invoke, with no qualifier and no
 * parameters.
 */
package app.di;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KClass;
import org.koin.core.scope.Scope;

public final class ServiceProvider2 extends Lambda implements Function0 {
    public final Scope scope;

    public ServiceProvider2(Scope scope2) {
        super(0);
        this.scope = scope2;
    }

    @Override
    public final Object invoke() {
        KClass serviceKey = JvmClassMappingKt.getKotlinClass(OnboardingState.class);
        return (OnboardingState) this.scope.get(serviceKey, null, null);
    }
}
