package app.di;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

// Builds an ItemEntry from the dependencies resolved in the given scope.
public final class SingleBindingDefinition extends Lambda implements Function2 {
    public static final SingleBindingDefinition INSTANCE = new SingleBindingDefinition();

    public SingleBindingDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object B, Object P) {
        Scope ctx = (Scope) B;
        ParametersHolder ph = (ParametersHolder) P;
        return new ItemEntry(
                (AppListBase.Dependencies) ctx.get(JvmClassMappingKt.getKotlinClass(AppListBase.Dependencies.class), null, null));
    }
}
