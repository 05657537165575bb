/*
 * Koin definition body that wraps the scope's CacheStore4 in a new WidgetBindings, the type
 * SessionFactory requests alongside its own CacheStore4.
 */
package app.di;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.scope.Scope;

public final class WrapperFactory extends Lambda implements Function2 {

    public static final WrapperFactory INSTANCE = new WrapperFactory();

    public WrapperFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object scopeArg, Object parameters) {
        Scope scope2 = (Scope) scopeArg;
        // Only the scope argument is read; the parameters are ignored.
        return new WidgetBindings((CacheStore4) scope2.get(JvmClassMappingKt.getKotlinClass(CacheStore4.class), null, null));
    }
}
