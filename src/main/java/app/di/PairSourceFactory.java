package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Koin definition: b/AppModule's PairSource binding (see PairSource: nothing calls a member of it).
 */
public final class PairSourceFactory extends Lambda<PairSource> implements Function2<Scope, ParametersHolder, PairSource> {
    public static final PairSourceFactory INSTANCE = new PairSourceFactory();

    public PairSourceFactory() {
        super(2);
    }

    @Override
    public final PairSource invoke(Scope scope, ParametersHolder parameters) {
        return new PairSource();
    }
}
