package dralalio.launcher.usage

import app.di.ApiClient2
import app.di.BeanDefinitionHolder
import app.di.KoinAware
import app.LambdaBase
import app.NullaryFunction
import app.di.TypeTokens

class TrackerProvider(
  @JvmField val component: KoinAware,
) : LambdaBase(0), NullaryFunction<ApiClient2> {
  override fun invoke(): ApiClient2 = when (component) {
    is BeanDefinitionHolder -> component.scope.get<ApiClient2>(
      qualifier = null,
      typeKey = TypeTokens.typeKey(ApiClient2::class.java),
      parameters = null,
    )
    else -> component.koin.scopeRegistry.rootScope
      .get<ApiClient2>(
        qualifier = null,
        typeKey = TypeTokens.typeKey(ApiClient2::class.java),
        parameters = null,
      )
  }
}
