/*
 * Produces a BackoffPolicyFactory, the type LargeServiceFactory requests last, from the scope's
 * CoroutineScope and ClockSource, both looked up by class with no qualifier or parameters.
 */
package app.di;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineScope;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class LinkedPairFactory extends Lambda implements Function2 {
  public static final LinkedPairFactory INSTANCE = new LinkedPairFactory();

  public LinkedPairFactory() {
    super(2);
  }

  @Override
  public final Object invoke(Object scopeArg, Object parametersArg) {
    Scope scope = (Scope) scopeArg;
    ParametersHolder parameters = (ParametersHolder) parametersArg;
    CoroutineScope coroutineScope = (CoroutineScope) scope.get(JvmClassMappingKt.getKotlinClass(CoroutineScope.class), null, null);
    ClockSource clockSource = (ClockSource) scope.get(JvmClassMappingKt.getKotlinClass(ClockSource.class), null, null);
    // Each invoke constructs a new object, passing the two collaborators in the order they were
    // resolved.
    return new BackoffPolicyFactory(coroutineScope, clockSource);
  }
}
