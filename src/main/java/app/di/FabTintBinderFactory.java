package app.di;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class FabTintBinderFactory extends Lambda<FabTintBinder> implements Function2<Scope, ParametersHolder, FabTintBinder> {
    public static final FabTintBinderFactory INSTANCE = new FabTintBinderFactory();

    public FabTintBinderFactory() {
        super(2);
    }

    @Override
    public final FabTintBinder invoke(Scope scope, ParametersHolder params) {
        return new FabTintBinder((PageLoader) scope.get(JvmClassMappingKt.getKotlinClass(PageLoader.class), null, null
        ));
    }
}
