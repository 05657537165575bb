/*
 * Looks up the ActivityInfoResolver on each call, using the holder's own scope when it is a
 * KoinScopeComponent and otherwise the root scope of its Koin. It passes no qualifier and no parameters.
 */
package app.di;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;
import org.koin.core.scope.Scope;

public final class KoinServiceProvider extends Lambda implements Function0 {
    public final KoinComponent component;

    public KoinServiceProvider(KoinComponent component) {
        super(0);
        this.component = component;
    }

    @Override
    public final Object invoke() {
        KoinComponent holder = this.component;
        Scope scope = holder instanceof KoinScopeComponent ? ((KoinScopeComponent) holder).getScope() : KoinComponent.DefaultImpls.getKoin(holder).getScopeRegistry().getRootScope();
        return scope.get(JvmClassMappingKt.getKotlinClass(ActivityInfoResolver.class), null, null);
    }
}
