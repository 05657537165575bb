/*
 * Each invoke returns a new PreferenceReader. It reads neither the scope nor the parameters, so
 * the binding depends on nothing else in the graph.
 */
package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Koin definition: RegistryAction's PreferenceReader binding (see PreferenceReader: nothing looks it up).
 */
public final class ReaderFactory extends Lambda<PreferenceReader> implements Function2<Scope, ParametersHolder, PreferenceReader> {
    /**
     * This one shared lambda serves as the definition.
     */
    public static final ReaderFactory INSTANCE = new ReaderFactory();

    public ReaderFactory() {
        super(2);
    }

    @Override
    public final PreferenceReader invoke(Scope scope, ParametersHolder parameters) {
        return new PreferenceReader();
    }
}
