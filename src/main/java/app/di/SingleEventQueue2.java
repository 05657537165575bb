package app.di;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import org.koin.core.scope.Scope;

/**
 * Resolves the widget host service (DialogOptions) from the captured scope when first needed:
 * CacheManagerFactory hands it to CacheManager2 as its lazy workspace.
 */
public final class SingleEventQueue2 extends Lambda implements Function0 {
    public final Scope scope;

    public SingleEventQueue2(Scope scope) {
        super(0);
        this.scope = scope;
    }

    @Override
    public final Object invoke() {
        return (DialogOptions) this.scope.get(JvmClassMappingKt.getKotlinClass(DialogOptions.class), null, null);
    }
}
