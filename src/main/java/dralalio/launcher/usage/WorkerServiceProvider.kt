package dralalio.launcher.usage

import app.di.BeanDefinitionHolder
import app.di.KoinAware
import app.LambdaBase
import app.NullaryFunction
import app.di.TimeTextFormatter
import app.di.TypeTokens

class WorkerServiceProvider(
  @JvmField val component: KoinAware,
) : LambdaBase(0), NullaryFunction<TimeTextFormatter> {
  override fun invoke(): TimeTextFormatter = when (component) {
    is BeanDefinitionHolder -> component.scope.get<TimeTextFormatter>(
      qualifier = null,
      typeKey = TypeTokens.typeKey(TimeTextFormatter::class.java),
      parameters = null,
    )
    else -> component.koin.scopeRegistry.rootScope
      .get<TimeTextFormatter>(
        qualifier = null,
        typeKey = TypeTokens.typeKey(TimeTextFormatter::class.java),
        parameters = null,
      )
  }
}
