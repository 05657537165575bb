/*
 * Koin definition lambda that builds a ListAdapter: it resolves five dependencies from the given
 * scope, each by its Kotlin class, and passes them to the ListAdapter constructor in the order
 * they are fetched. Each call returns a new adapter.
 */
package app.di;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineScope;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import dralalio.launcher.dialog.DialogHost;
import app.Dispatcher2;

public final class ScreenModelDefinition extends Lambda implements Function2 {
  public static final ScreenModelDefinition INSTANCE = new ScreenModelDefinition();

  public ScreenModelDefinition() {
    // The 2 is the lambda's arity, matching the scope and parameters arguments that Function2
    // receives.
    super(2);
  }

  @Override
  public final Object invoke(Object scopeArg, Object parametersArg) {
    Scope scope = (Scope) scopeArg;
    ParametersHolder parameters = (ParametersHolder) parametersArg;
    // A null qualifier and null parameters make Koin resolve the default binding of each type; if
    // no such binding exists, scope.get throws and no adapter is built.
    DialogHost dialogHost = (DialogHost) scope.get(JvmClassMappingKt.getKotlinClass(DialogHost.class), null, null);
    AnalyticsTracker2 analyticsTracker = (AnalyticsTracker2) scope.get(JvmClassMappingKt.getKotlinClass(AnalyticsTracker2.class), null, null);
    UsageAnalyticsController usageAnalyticsController = (UsageAnalyticsController) scope.get(JvmClassMappingKt.getKotlinClass(UsageAnalyticsController.class), null, null);
    CoroutineScope coroutineScope = (CoroutineScope) scope.get(JvmClassMappingKt.getKotlinClass(CoroutineScope.class), null, null);
    Dispatcher2 onboardingManager = (Dispatcher2) scope.get(JvmClassMappingKt.getKotlinClass(Dispatcher2.class), null, null);
    return new ListAdapter(dialogHost, analyticsTracker, usageAnalyticsController, coroutineScope, onboardingManager);
  }
}
