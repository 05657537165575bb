package app.di

class DependencyProvider2(private val component: DependencyProvider) : () -> ShortcutRepository {
    override fun invoke(): ShortcutRepository = component.get()
}
