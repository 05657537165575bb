package dralalio.launcher.usage

import app.di.BeanDefinitionHolder
import app.di.KoinAware
import app.LambdaBase
import app.NullaryFunction
import app.di.TypeTokens
import dralalio.launcher.savesystem.Database

class DatabaseProvider(
  @JvmField val component: KoinAware,
) : LambdaBase(0), NullaryFunction<Database> {
  override fun invoke(): Database = when (component) {
    is BeanDefinitionHolder -> component.scope.get<Database>(
      qualifier = null,
      typeKey = TypeTokens.typeKey(Database::class.java),
      parameters = null,
    )
    else -> component.koin.scopeRegistry.rootScope
      .get<Database>(
        qualifier = null,
        typeKey = TypeTokens.typeKey(Database::class.java),
        parameters = null,
      )
  }
}
