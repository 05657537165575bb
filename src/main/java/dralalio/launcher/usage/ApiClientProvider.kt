/*
 * Wraps a Koin component as a no-argument function that looks up a MorningModeScheduler,
 * preferring the component's own scope and falling back to the global root scope.
 */
package dralalio.launcher.usage

import org.koin.core.component.KoinScopeComponent
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent
import app.di.MorningModeScheduler

class ApiClientProvider(
  @JvmField val component: KoinComponent,
) : () -> MorningModeScheduler {
  /**
   * The opt-in covers scopeRegistry, which Koin marks internal, and each invoke repeats the lookup
   * because nothing is cached in this class.
   */
  @OptIn(KoinInternalApi::class)
  override fun invoke(): MorningModeScheduler = when (component) {
    is KoinScopeComponent -> component.scope.get<MorningModeScheduler>(
      qualifier = null,
      clazz = MorningModeScheduler::class,
      parameters = null,
    )
    else -> component.getKoin().scopeRegistry.rootScope
      .get<MorningModeScheduler>(
        qualifier = null,
        clazz = MorningModeScheduler::class,
        parameters = null,
      )
  }
}
