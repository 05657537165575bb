/*
 * Looks up CacheStore4 on each call, from the holder's own scope when it is a ScopeHolder,
 * otherwise from its Koin root scope, with no qualifier or parameters.
 */
package app.di;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class KoinLookupProvider extends Lambda implements Function0 {
    public final KoinHolder component;

    public KoinLookupProvider(KoinHolder component) {
        super(0);
        this.component = component;
    }

    @Override
    public final Object invoke() {
        KoinHolder holder = this.component;
        KoinScope scope = holder instanceof ScopeHolder ? ((ScopeHolder) holder).getScope() : holder.getKoin().getScopeRegistry().getRootScope();
        return scope.get(JvmClassMappingKt.getKotlinClass(CacheStore4.class), null, null);
    }
}
