/*
 * A Koin definition that ignores its scope and parameters and builds a new ReportSink on every
 * call; INSTANCE lets every binding share one stateless factory.
 */
package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Koin definition: b/AppModule's ReportSink binding (see ReportSink: nothing looks it up).
 */
public final class ReportFactory extends Lambda<ReportSink> implements Function2<Scope, ParametersHolder, ReportSink> {
    public static final ReportFactory INSTANCE = new ReportFactory();

    public ReportFactory() {
        // The arity 2 matches Function2's two arguments, the scope and the parameters.
        super(2);
    }

    @Override
    public final ReportSink invoke(Scope scope, ParametersHolder parameters) {
        return new ReportSink();
    }
}
