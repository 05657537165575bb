/*
 * Creates a UsageReporter for the Koin container from five collaborators, all taken from the Scope
 * handed to invoke: a Context, a TimeTextFormatter, a NotificationRepository, a
 * UsageAnalyticsController and a ReportingScope.
 */
package app.di;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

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
        // The lookups run left to right in constructor order, so any of these types that the scope
        // creates on first request is built in that order before the UsageReporter itself.
        return new UsageReporter((Context) scope.get(JvmClassMappingKt.getKotlinClass(Context.class), null, null), (TimeTextFormatter) scope.get(JvmClassMappingKt.getKotlinClass(TimeTextFormatter.class), null, null), (NotificationRepository) scope.get(JvmClassMappingKt.getKotlinClass(NotificationRepository.class), null, null), (UsageAnalyticsController) scope.get(JvmClassMappingKt.getKotlinClass(UsageAnalyticsController.class), null, null), (ReportingScope) scope.get(JvmClassMappingKt.getKotlinClass(ReportingScope.class), null, null));
    }
}
