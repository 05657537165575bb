/*
 * Zero-argument function that resolves the DialogSetup registered in Koin for the KoinComponent
 * given at construction.
 */
package app.di;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;

public final class KoinProvider3 extends Lambda implements Function0 {
    public final KoinComponent component;

    public KoinProvider3(KoinComponent koinAware) {
        super(0);
        this.component = koinAware;
    }

    @Override
    public final Object invoke() {
        // A KoinScopeComponent resolves from its own scope; any other component uses the root
        // scope of its Koin instance, with no qualifier or parameters.
        return (this.component instanceof KoinScopeComponent ? ((KoinScopeComponent) this.component).getScope() : this.component.getKoin().getScopeRegistry().getRootScope()).get(JvmClassMappingKt.getKotlinClass(DialogSetup.class), null, null);
    }
}
