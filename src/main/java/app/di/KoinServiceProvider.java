/*
 * Looks up the ActivityInfoResolver on each call, using the holder's own scope when it is a
 * ScopeHolder and otherwise the root scope of its Koin. It passes no qualifier and no parameters.
 */
package app.di;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class KoinServiceProvider extends Lambda implements Function0 {
    public final KoinHolder component;

    public KoinServiceProvider(KoinHolder component) {
        super(0);
        this.component = component;
    }

    @Override
    public final Object invoke() {
        KoinHolder holder = this.component;
        KoinScope scope = holder instanceof ScopeHolder ? ((ScopeHolder) holder).getScope() : holder.getKoin().getScopeRegistry().getRootScope();
        return scope.get(JvmClassMappingKt.getKotlinClass(ActivityInfoResolver.class), null, null);
    }
}
