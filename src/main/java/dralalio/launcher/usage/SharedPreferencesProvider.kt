package dralalio.launcher.usage

import android.content.SharedPreferences
import app.di.BeanDefinitionHolder
import app.di.KoinAware
import app.LambdaBase
import app.NullaryFunction
import app.di.TypeTokens

class SharedPreferencesProvider(
  @JvmField val component: KoinAware,
) : LambdaBase(0), NullaryFunction<SharedPreferences> {
  override fun invoke(): SharedPreferences = when (component) {
    is BeanDefinitionHolder -> component.scope.get<SharedPreferences>(
      qualifier = null,
      typeKey = TypeTokens.typeKey(SharedPreferences::class.java),
      parameters = null,
    )
    else -> component.koin.scopeRegistry.rootScope
      .get<SharedPreferences>(
        qualifier = null,
        typeKey = TypeTokens.typeKey(SharedPreferences::class.java),
        parameters = null,
      )
  }
}
