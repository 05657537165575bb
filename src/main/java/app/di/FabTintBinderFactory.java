/*
 * Koin factory lambda that builds an AuthProvider around the PageLoader taken from the same scope;
 * each invoke returns a new AuthProvider, and the parameters holder is not read.
 */
package app.di;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class FabTintBinderFactory extends Lambda<AuthProvider> implements Function2<Scope, ParametersHolder, AuthProvider> {
    public static final FabTintBinderFactory INSTANCE = new FabTintBinderFactory();

    public FabTintBinderFactory() {
        super(2);
    }

    @Override
    public final AuthProvider invoke(Scope scope, ParametersHolder params) {
        return new AuthProvider((PageLoader) scope.get(JvmClassMappingKt.getKotlinClass(PageLoader.class), null, null
        ));
    }
}
