package dralalio.launcher.usage

import app.di.BeanDefinitionHolder
import app.di.KoinAware
import app.LambdaBase
import app.NullaryFunction
import app.di.TypeTokens
import app.di.UsageAnalyticsController

class ConfigProvider(
  @JvmField val component: KoinAware,
) : LambdaBase(0), NullaryFunction<UsageAnalyticsController> {
  override fun invoke(): UsageAnalyticsController = when (component) {
    is BeanDefinitionHolder -> component.scope.get<UsageAnalyticsController>(
      qualifier = null,
      typeKey = TypeTokens.typeKey(UsageAnalyticsController::class.java),
      parameters = null,
    )
    else -> component.koin.scopeRegistry.rootScope
      .get<UsageAnalyticsController>(
        qualifier = null,
        typeKey = TypeTokens.typeKey(UsageAnalyticsController::class.java),
        parameters = null,
      )
  }
}
