/*
 * Builds an ApplicationSource from the Context that the invoking Koin scope resolves by type, with
 * no qualifier and no parameters.
 */
package app.di;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import android.content.Context;

public final class ContextOnlyFactory extends Lambda
        implements Function2 {
    /**
     * The lambda holds no state, so this one instance can serve every call.
     */
    public static final ContextOnlyFactory INSTANCE = new ContextOnlyFactory();

    public ContextOnlyFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope single = (Scope) obj;
        ParametersHolder it = (ParametersHolder) obj2;
        return new ApplicationSource((Context) single.get(JvmClassMappingKt.getKotlinClass(Context.class), null, null));
    }
}
