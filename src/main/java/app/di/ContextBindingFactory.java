/*
 * Koin definition lambda that builds a ContextSerializer from the Android Context and the
 * Serializer resolved in the calling scope, passed to the constructor in that order.
 */
package app.di;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import android.content.Context;

public final class ContextBindingFactory extends Lambda implements Function2 {
    public static final ContextBindingFactory INSTANCE = new ContextBindingFactory();

    @Override
    public final Object invoke(Object receiver, Object params) {
        Scope _this = (Scope) receiver;
        ParametersHolder _it = (ParametersHolder) params;
        // Both lookups use no qualifier, so the unqualified Context and Serializer definitions are
        // the ones injected.
        return new ContextSerializer((Context) _this.get(JvmClassMappingKt.getKotlinClass(Context.class), null, null), (Serializer) _this.get(JvmClassMappingKt.getKotlinClass(Serializer.class), null, null));
    }

    public ContextBindingFactory() {
        super(2);
    }
}
