/*
 * Resolves the NavigationCacheStore from the given Koin scope and wraps it in a new
 * NavigationProvider on each invocation.
 */
package app.di;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Builds a {@link NavigationProvider} from the cache store resolved in the given scope.
 */
public final class HandlerFactory extends Lambda implements Function2 {

  public static final HandlerFactory INSTANCE = new HandlerFactory();

  public HandlerFactory() {
    super(2);
  }

  @Override
  public final Object invoke(Object scopeObject, Object parametersObject) {
    Scope scope = (Scope) scopeObject;
    ParametersHolder parameters = (ParametersHolder) parametersObject;
    // The lookup uses no qualifier or parameters; if the scope has no NavigationCacheStore
    // definition, Koin's get throws rather than passing null on.
    return new NavigationProvider(
        (NavigationCacheStore) scope.get(JvmClassMappingKt.getKotlinClass(NavigationCacheStore.class), null, null));
  }
}
