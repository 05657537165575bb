/*
 * Exposes AppRegistry resolution as a `() -> AppRegistry`, so callers can fetch it when needed
 * without calling Koin themselves.
 */
package dralalio.launcher.usage

import app.di.AppRegistry
import org.koin.core.component.KoinScopeComponent
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent

class CacheProvider(
  @JvmField val component: KoinComponent,
) : () -> AppRegistry {
  /**
   * A scoped component resolves from its own scope, and any other component resolves from the root
   * scope, with no qualifier or parameters in either case.
   */
  @OptIn(KoinInternalApi::class)
  override fun invoke(): AppRegistry = when (component) {
    is KoinScopeComponent -> component.scope.get<AppRegistry>(
      qualifier = null,
      clazz = AppRegistry::class,
      parameters = null,
    )
    else -> component.getKoin().scopeRegistry.rootScope
      .get<AppRegistry>(
        qualifier = null,
        clazz = AppRegistry::class,
        parameters = null,
      )
  }
}
