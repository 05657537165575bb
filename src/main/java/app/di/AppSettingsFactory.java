package app.di;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

// Resolves the item factory from the scope and builds a SettingsHolder.
public final class AppSettingsFactory
        extends Lambda
        implements Function2 {
    public static final AppSettingsFactory INSTANCE = new AppSettingsFactory();

    public AppSettingsFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object scopeArgument, Object parametersArgument) {
        Scope scope = (Scope) scopeArgument;
        ParametersHolder parameters = (ParametersHolder) parametersArgument;
        return new SettingsHolder((ItemFactory) scope.get(JvmClassMappingKt.getKotlinClass(ItemFactory.class), null, null));
    }
}
