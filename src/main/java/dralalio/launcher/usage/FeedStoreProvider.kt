package dralalio.launcher.usage

import app.di.DaoBase
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent

/**
 * The usage worker's Koin lookup of its feed store, the Feed table's DAO (written, like
 * the worker's other inject lambdas: the first commit names it but has no file for it).
 */
class FeedStoreProvider(
  @JvmField val component: KoinComponent,
) : () -> DaoBase {
  @OptIn(KoinInternalApi::class)
  override fun invoke(): DaoBase = when (component) {
    is KoinScopeComponent -> component.scope.get<DaoBase>(
      qualifier = null,
      clazz = DaoBase::class,
      parameters = null,
    )
    else -> component.getKoin().scopeRegistry.rootScope
      .get<DaoBase>(
        qualifier = null,
        clazz = DaoBase::class,
        parameters = null,
      )
  }
}
