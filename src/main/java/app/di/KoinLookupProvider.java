/*
 * Looks up CacheStore4 on each call, from the holder's own scope when it is a KoinScopeComponent,
 * otherwise from its Koin root scope, with no qualifier or parameters.
 */
package app.di;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;
import org.koin.core.scope.Scope;

public final class KoinLookupProvider extends Lambda implements Function0 {
    public final KoinComponent component;

    public KoinLookupProvider(KoinComponent component) {
        super(0);
        this.component = component;
    }

    @Override
    public final Object invoke() {
        KoinComponent holder = this.component;
        Scope scope = holder instanceof KoinScopeComponent ? ((KoinScopeComponent) holder).getScope() : KoinComponent.DefaultImpls.getKoin(holder).getScopeRegistry().getRootScope();
        return scope.get(JvmClassMappingKt.getKotlinClass(CacheStore4.class), null, null);
    }
}
