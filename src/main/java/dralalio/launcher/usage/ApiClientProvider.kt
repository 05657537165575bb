package dralalio.launcher.usage

import app.di.BeanDefinitionHolder
import app.di.KoinAware
import app.LambdaBase
import app.di.MorningModeScheduler
import app.NullaryFunction
import app.di.TypeTokens

class ApiClientProvider(
  @JvmField val component: KoinAware,
) : LambdaBase(0), NullaryFunction<MorningModeScheduler> {
  override fun invoke(): MorningModeScheduler = when (component) {
    is BeanDefinitionHolder -> component.scope.get<MorningModeScheduler>(
      qualifier = null,
      typeKey = TypeTokens.typeKey(MorningModeScheduler::class.java),
      parameters = null,
    )
    else -> component.koin.scopeRegistry.rootScope
      .get<MorningModeScheduler>(
        qualifier = null,
        typeKey = TypeTokens.typeKey(MorningModeScheduler::class.java),
        parameters = null,
      )
  }
}
