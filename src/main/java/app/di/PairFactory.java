/*
 * Koin definition body that pairs the scope's AppLifecycle with its PageLoader in a new
 * LifecyclePageLoader.
 */
package app.di;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.scope.Scope;

public final class PairFactory extends Lambda implements Function2 {

    /**
     * One shared instance is enough because the lambda keeps no state between calls.
     */
    public static final PairFactory INSTANCE = new PairFactory();

    public PairFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object scopeArg, Object parameters) {
        Scope scope2 = (Scope) scopeArg;
        AppLifecycle appLifecycle = (AppLifecycle) scope2.get(JvmClassMappingKt.getKotlinClass(AppLifecycle.class), null, null);
        PageLoader pageLoader = (PageLoader) scope2.get(JvmClassMappingKt.getKotlinClass(PageLoader.class), null, null);
        // Both dependencies are fetched before construction, lifecycle first, in the constructor's
        // parameter order.
        return new LifecyclePageLoader(appLifecycle, pageLoader);
    }
}
