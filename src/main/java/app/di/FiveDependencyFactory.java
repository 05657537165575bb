package app.di;

import android.content.Context;

public final class FiveDependencyFactory extends Lambda implements Function2 {
    public static final FiveDependencyFactory INSTANCE = new FiveDependencyFactory();

    public FiveDependencyFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object rawScope, Object rawParameters) {
        final Scope scope = (Scope) rawScope;
        final ParametersHolder parametersHolder = (ParametersHolder) rawParameters;
        return new UsageReporter((Context) scope.get(null, Reflection.getKotlinClass(Context.class), null), (TimeTextFormatter) scope.get(null, Reflection.getKotlinClass(TimeTextFormatter.class), null), (Repository) scope.get(null, Reflection.getKotlinClass(Repository.class), null), (UsageAnalyticsController) scope.get(null, Reflection.getKotlinClass(UsageAnalyticsController.class), null), (ReportingScope) scope.get(null, Reflection.getKotlinClass(ReportingScope.class), null));
    }
}
