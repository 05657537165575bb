/*
 * Koin definition lambda that wraps the PurchaseSheet.Payload resolved from the calling scope in a
 * new ListenerHolder; no other type is looked up.
 */
package app.di;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class LauncherServiceFactory extends Lambda implements Function2 {
    public static final LauncherServiceFactory INSTANCE = new LauncherServiceFactory();

    @Override
    public final Object invoke(Object receiver, Object params) {
        Scope _this = (Scope) receiver;
        ParametersHolder _it = (ParametersHolder) params;
        // A fresh ListenerHolder is constructed on every call to invoke.
        return new ListenerHolder((PurchaseSheet.Payload) _this.get(JvmClassMappingKt.getKotlinClass(PurchaseSheet.Payload.class), null, null));
    }

    public LauncherServiceFactory() {
        super(2);
    }
}
