package app.di

class DependencyProvider4(private val component: DependencyProvider) : () -> PreferenceStore {
    override fun invoke(): PreferenceStore = component.get()
}
