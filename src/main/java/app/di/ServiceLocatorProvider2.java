/*
 * Zero-argument function that resolves the AppLifecycle instance from Koin each time it is
 * invoked, using no qualifier and no parameters.
 */
package app.di;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;
import org.koin.core.scope.Scope;

public final class ServiceLocatorProvider2 extends Lambda implements Function0 {
            public final KoinComponent koinComponent;
            public ServiceLocatorProvider2(KoinComponent koinComponent) {
                super(0);
                this.koinComponent = koinComponent;
            }

            @Override
            public final Object invoke() {
                KoinComponent component = this.koinComponent;
                // A component that has its own scope resolves from that scope; any other component
                // resolves from the root scope of its Koin instance's registry.
                Scope scope = component instanceof KoinScopeComponent
                    ? ((KoinScopeComponent) component).getScope()
                    : component.getKoin().getScopeRegistry().getRootScope();
                return scope.get(JvmClassMappingKt.getKotlinClass(AppLifecycle.class), null, null);
            }
        }
