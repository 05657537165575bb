/*
 * Supplier that resolves ContextServiceImpl from the wrapped Koin component each time it is
 * invoked.
 */
package app.di

import org.koin.core.component.KoinComponent as DependencyProvider
import org.koin.core.component.get
import app.di.ContextServiceImpl as ContextService

class DependencyProvider1(private val component: DependencyProvider) : () -> ContextService {
    override fun invoke(): ContextService = component.get()
}
