/*
 * Koin definition function that returns a new EmptyRepository after one scope lookup of
 * StartupDependency.Entry.
 */
package app.di;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

// Builds an EmptyRepository; the dependency is resolved from the scope first but not used.
public final class EmptyServiceDefinition extends Lambda implements Function2 {
    public static final EmptyServiceDefinition INSTANCE = new EmptyServiceDefinition();

    public EmptyServiceDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object B, Object P) {
        Scope ctx = (Scope) B;
        ParametersHolder ph = (ParametersHolder) P;
        // The lookup still runs, so a scope with no StartupDependency.Entry binding makes get fail
        // before the repository is built.
        StartupDependency.Entry dependency = (StartupDependency.Entry) ctx.get(JvmClassMappingKt.getKotlinClass(StartupDependency.Entry.class), null, null);
        return new EmptyRepository();
    }
}
