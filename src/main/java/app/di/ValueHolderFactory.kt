package app.di

// Definition that always hands out the same captured value.
class ValueHolderFactory(private val value: Any?) : (InjectionScope, InjectionParameters) -> Any? {
    override fun invoke(scope: InjectionScope, parameters: InjectionParameters): Any? = value
}
