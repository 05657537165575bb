/*
 * Resolves the savesystem Database from Koin when invoked, through the component's scope if it has
 * one and otherwise through the root scope.
 */
package dralalio.launcher.usage

import org.koin.core.component.KoinScopeComponent
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent
import dralalio.launcher.savesystem.Database

class DatabaseProvider(
  @JvmField val component: KoinComponent,
) : () -> Database {
  /**
   * If no Database definition is reachable from the chosen scope, Koin's get throws rather than
   * returning null.
   */
  @OptIn(KoinInternalApi::class)
  override fun invoke(): Database = when (component) {
    is KoinScopeComponent -> component.scope.get<Database>(
      qualifier = null,
      clazz = Database::class,
      parameters = null,
    )
    else -> component.getKoin().scopeRegistry.rootScope
      .get<Database>(
        qualifier = null,
        clazz = Database::class,
        parameters = null,
      )
  }
}
