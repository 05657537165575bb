/*
 * Koin definition lambda that constructs a MemoryManager whose only dependency is the Context
 * found in the resolving scope.
 */
package app.di;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import android.content.Context;

import dralalio.launcher.core.MemoryManager;

public final class CoreFactory extends Lambda<MemoryManager> implements Function2<Scope, ParametersHolder, MemoryManager> {
    public static final CoreFactory INSTANCE = new CoreFactory();

    public CoreFactory() {
        super(2);
    }

    @Override
    public final MemoryManager invoke(Scope scope, ParametersHolder params) {
        // A null qualifier and null parameters select the unqualified Context definition. A scope
        // without one makes Koin throw.
        return new MemoryManager((Context) scope.get(JvmClassMappingKt.getKotlinClass(Context.class), null, null
        ));
    }
}
