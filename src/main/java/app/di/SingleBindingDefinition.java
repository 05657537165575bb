package app.di;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

// Builds an ItemEntry from the dependencies resolved in the given scope.
// (The first commit names the built class ItemEntry, under the key EntryKey; the one class built from the app
// list dependencies alone is Loader; the written ItemEntry is the prompt channel bus entry, another class.)
public final class SingleBindingDefinition extends Lambda implements Function2 {
    public static final SingleBindingDefinition INSTANCE = new SingleBindingDefinition();

    public SingleBindingDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object B, Object P) {
        Scope ctx = (Scope) B;
        ParametersHolder ph = (ParametersHolder) P;
        return new Loader(
                (AppListBase.Dependencies) ctx.get(JvmClassMappingKt.getKotlinClass(AppListBase.Dependencies.class), null, null));
    }
}
