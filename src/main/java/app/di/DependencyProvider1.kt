package app.di

class DependencyProvider1(private val component: DependencyProvider) : () -> ContextService {
    override fun invoke(): ContextService = component.get()
}
