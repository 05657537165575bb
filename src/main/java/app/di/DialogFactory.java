/*
 * Koin definition body that wraps the scope's SecureStore.Payload in a new PayloadDialog, ignoring
 * the parameters argument.
 */
package app.di;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.scope.Scope;

public final class DialogFactory extends Lambda implements Function2 {

    public static final DialogFactory INSTANCE = new DialogFactory();

    public DialogFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object scopeArg, Object parameters) {
        Scope scope2 = (Scope) scopeArg;
        // Each call builds a fresh dialog, and the payload lookup uses no qualifier or parameters.
        return new PayloadDialog((SecureStore.Payload) scope2.get(JvmClassMappingKt.getKotlinClass(SecureStore.Payload.class), null, null));
    }
}
