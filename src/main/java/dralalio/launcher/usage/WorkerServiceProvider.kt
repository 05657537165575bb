/*
 * Resolves TimeTextFormatter from Koin whenever invoked, without qualifier or parameters, using
 * the component's own scope when it has one.
 */
package dralalio.launcher.usage

import org.koin.core.component.KoinScopeComponent
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent
import app.di.TimeTextFormatter

class WorkerServiceProvider(
  @JvmField val component: KoinComponent,
) : () -> TimeTextFormatter {
  /**
   * Components that are not a KoinScopeComponent fall back to the root scope, so a formatter
   * registered only in some child scope cannot be found from them.
   */
  @OptIn(KoinInternalApi::class)
  override fun invoke(): TimeTextFormatter = when (component) {
    is KoinScopeComponent -> component.scope.get<TimeTextFormatter>(
      qualifier = null,
      clazz = TimeTextFormatter::class,
      parameters = null,
    )
    else -> component.getKoin().scopeRegistry.rootScope
      .get<TimeTextFormatter>(
        qualifier = null,
        clazz = TimeTextFormatter::class,
        parameters = null,
      )
  }
}
