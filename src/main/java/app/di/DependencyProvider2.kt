/*
 * Supplier that looks up ShortcutRepository through the wrapped Koin component on every
 * invocation.
 */
package app.di

import org.koin.core.component.KoinComponent as DependencyProvider
import org.koin.core.component.get

class DependencyProvider2(private val component: DependencyProvider) : () -> ShortcutRepository {
    override fun invoke(): ShortcutRepository = component.get()
}
