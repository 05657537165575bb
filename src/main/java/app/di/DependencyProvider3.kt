package app.di

class DependencyProvider3(private val component: DependencyProvider) : () -> ThemeRepository {
    override fun invoke(): ThemeRepository = component.get()
}
