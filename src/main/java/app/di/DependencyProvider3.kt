/*
 * Supplier returning PageLoader, aliased ThemeRepository here, resolved from the Koin component on
 * each call.
 */
package app.di

import org.koin.core.component.KoinComponent as DependencyProvider
import org.koin.core.component.get
import app.di.PageLoader as ThemeRepository

class DependencyProvider3(private val component: DependencyProvider) : () -> ThemeRepository {
    override fun invoke(): ThemeRepository = component.get()
}
