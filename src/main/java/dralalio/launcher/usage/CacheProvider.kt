package dralalio.launcher.usage

import app.di.AppRegistry
import app.di.BeanDefinitionHolder
import app.di.KoinAware
import app.LambdaBase
import app.NullaryFunction
import app.di.TypeTokens

class CacheProvider(
  @JvmField val component: KoinAware,
) : LambdaBase(0), NullaryFunction<AppRegistry> {
  override fun invoke(): AppRegistry = when (component) {
    is BeanDefinitionHolder -> component.scope.get<AppRegistry>(
      qualifier = null,
      typeKey = TypeTokens.typeKey(AppRegistry::class.java),
      parameters = null,
    )
    else -> component.koin.scopeRegistry.rootScope
      .get<AppRegistry>(
        qualifier = null,
        typeKey = TypeTokens.typeKey(AppRegistry::class.java),
        parameters = null,
      )
  }
}
