package dralalio.launcher.usage

import app.di.BeanDefinitionHolder
import app.di.KoinAware
import app.LambdaBase
import app.NullaryFunction
import app.Settings
import app.di.TypeTokens

class SettingsProvider(
  @JvmField val component: KoinAware,
) : LambdaBase(0), NullaryFunction<Settings> {
  override fun invoke(): Settings = when (component) {
    is BeanDefinitionHolder -> component.scope.get<Settings>(
      qualifier = null,
      typeKey = TypeTokens.typeKey(Settings::class.java),
      parameters = null,
    )
    else -> component.koin.scopeRegistry.rootScope
      .get<Settings>(
        qualifier = null,
        typeKey = TypeTokens.typeKey(Settings::class.java),
        parameters = null,
      )
  }
}
