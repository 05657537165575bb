/*
 * Supplies a DialogRenderer through the app's own Koin wrappers. A KoinAware component that is a
 * BeanDefinitionHolder has its scope used for the lookup, and any other component uses the root
 * scope reached through its koin property.
 */
package dralalio.launcher.usage

import app.di.BeanDefinitionHolder
import app.di.DialogRenderer
import app.di.KoinAware
import app.LambdaBase
import app.NullaryFunction
import app.di.TypeTokens
import app.di.get
import app.di.koin
import org.koin.core.annotation.KoinInternalApi

class DialogRendererProvider(
  @JvmField val component: KoinAware,
) : LambdaBase<DialogRenderer>(0), NullaryFunction<DialogRenderer> {
  /**
   * Both branches build the type key from DialogRenderer's Java class and pass no qualifier or
   * parameters, so only the scope differs between them.
   */
  @OptIn(KoinInternalApi::class)
  override fun invoke(): DialogRenderer = when (component) {
    is BeanDefinitionHolder -> component.scope.get<DialogRenderer>(
      qualifier = null,
      typeKey = TypeTokens.typeKey(DialogRenderer::class.java),
      parameters = null,
    )
    else -> component.koin.scopeRegistry.rootScope
      .get<DialogRenderer>(
        qualifier = null,
        typeKey = TypeTokens.typeKey(DialogRenderer::class.java),
        parameters = null,
      )
  }
}
