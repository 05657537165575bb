/*
 * Turns a Koin component into a function that returns a UsageAnalyticsController, looked up
 * without qualifier or parameters each time it is called.
 */
package dralalio.launcher.usage

import org.koin.core.component.KoinScopeComponent
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent
import app.di.UsageAnalyticsController

class ConfigProvider(
  @JvmField val component: KoinComponent,
) : () -> UsageAnalyticsController {
  /**
   * A KoinScopeComponent's scope can reach definitions scoped to it, while a plain component only
   * reaches what the root scope holds.
   */
  @OptIn(KoinInternalApi::class)
  override fun invoke(): UsageAnalyticsController = when (component) {
    is KoinScopeComponent -> component.scope.get<UsageAnalyticsController>(
      qualifier = null,
      clazz = UsageAnalyticsController::class,
      parameters = null,
    )
    else -> component.getKoin().scopeRegistry.rootScope
      .get<UsageAnalyticsController>(
        qualifier = null,
        clazz = UsageAnalyticsController::class,
        parameters = null,
      )
  }
}
