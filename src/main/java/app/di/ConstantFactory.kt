package app.di

// Definition that always hands out the same captured instance.
class ConstantFactory(private val saveContext: SaveContext) : (InjectionScope, InjectionParameters) -> Any? {
    override fun invoke(scope: InjectionScope, parameters: InjectionParameters): Any? = saveContext
}
