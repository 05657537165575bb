package app.di

import org.koin.core.parameter.ParametersHolder as InjectionParameters
import org.koin.core.scope.Scope as InjectionScope

// Definition that always hands out the same captured instance.
class ConstantFactory(private val saveContext: SaveContext) : (InjectionScope, InjectionParameters) -> Any? {
    override fun invoke(scope: InjectionScope, parameters: InjectionParameters): Any? = saveContext
}
