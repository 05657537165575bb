/*
 * Provides an ItemInfoRegistry, the local alias for app.di.ModelApi, by asking Koin on each call,
 * using the scoped component first and the root scope otherwise.
 */
package dralalio.launcher.usage

import app.di.ModelApi as ItemInfoRegistry
import org.koin.core.component.KoinScopeComponent
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent

class SettingsProvider(
  @JvmField val component: KoinComponent,
) : () -> ItemInfoRegistry {
  /**
   * Lookups use the aliased class, so the definition must be registered under ModelApi; the alias
   * changes only the name in this file.
   */
  @OptIn(KoinInternalApi::class)
  override fun invoke(): ItemInfoRegistry = when (component) {
    is KoinScopeComponent -> component.scope.get<ItemInfoRegistry>(
      qualifier = null,
      clazz = ItemInfoRegistry::class,
      parameters = null,
    )
    else -> component.getKoin().scopeRegistry.rootScope
      .get<ItemInfoRegistry>(
        qualifier = null,
        clazz = ItemInfoRegistry::class,
        parameters = null,
      )
  }
}
