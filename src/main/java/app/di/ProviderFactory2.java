/*
 * Wraps the scope's AppDispatchers in a new DispatcherProvider every time the definition is
 * invoked; the second argument is unused.
 */
package app.di;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.scope.Scope;

public final class ProviderFactory2 extends Lambda implements Function2 {
    public static final ProviderFactory2 INSTANCE;
    
    /**
     * The arity of 2 passed to Lambda matches the two-argument invoke below.
     */
    public ProviderFactory2() {
        super(2);
    }
    
    @Override
    public final Object invoke(Object p0, Object p1) {
        final Scope scope = (Scope)p0;
        return new DispatcherProvider((AppDispatchers)scope.get(JvmClassMappingKt.getKotlinClass(AppDispatchers.class), null, null));
    }
    
    static {
        INSTANCE = new ProviderFactory2();
    }
}
