/*
 * Fetches the Android SharedPreferences instance held in Koin, as a plain function that callers
 * invoke when they need it.
 */
package dralalio.launcher.usage

import android.content.SharedPreferences
import org.koin.core.component.KoinScopeComponent
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent

class SharedPreferencesProvider(
  @JvmField val component: KoinComponent,
) : () -> SharedPreferences {
  /**
   * Which instance comes back depends on the component: its own scope's binding when it is a
   * KoinScopeComponent, and otherwise the root scope's.
   */
  @OptIn(KoinInternalApi::class)
  override fun invoke(): SharedPreferences = when (component) {
    is KoinScopeComponent -> component.scope.get<SharedPreferences>(
      qualifier = null,
      clazz = SharedPreferences::class,
      parameters = null,
    )
    else -> component.getKoin().scopeRegistry.rootScope
      .get<SharedPreferences>(
        qualifier = null,
        clazz = SharedPreferences::class,
        parameters = null,
      )
  }
}
