/*
 * A Koin definition lambda: from the resolving scope (its parameters go unused) it builds a
 * ContextWrapper2 around the Context that scope provides; INSTANCE is the one shared lambda.
 */
package app.di;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.scope.Scope;

import android.content.Context;

public final class ContextWrapper2Factory extends Lambda implements Function2 {
    public static final ContextWrapper2Factory INSTANCE = new
            ContextWrapper2Factory();

    public ContextWrapper2Factory() {
        super(2);
    }

    @Override
    public final Object invoke(Object scopeArg, Object parametersArg) {
        final Scope scope = (Scope) scopeArg;
        return new ContextWrapper2((Context) scope.get(JvmClassMappingKt.getKotlinClass(Context.class), null, null));
    }
}
