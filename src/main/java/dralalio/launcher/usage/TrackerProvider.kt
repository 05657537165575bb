/*
 * Gives callers a `() -> ApiClient2` that resolves ApiClient2 from Koin on every call instead of
 * holding a reference.
 */
package dralalio.launcher.usage

import app.di.ApiClient2
import org.koin.core.component.KoinScopeComponent
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent

class TrackerProvider(
  @JvmField val component: KoinComponent,
) : () -> ApiClient2 {
  /**
   * The else branch reaches the root scope through scopeRegistry, an internal Koin API, which is
   * why the opt-in is needed.
   */
  @OptIn(KoinInternalApi::class)
  override fun invoke(): ApiClient2 = when (component) {
    is KoinScopeComponent -> component.scope.get<ApiClient2>(
      qualifier = null,
      clazz = ApiClient2::class,
      parameters = null,
    )
    else -> component.getKoin().scopeRegistry.rootScope
      .get<ApiClient2>(
        qualifier = null,
        clazz = ApiClient2::class,
        parameters = null,
      )
  }
}
