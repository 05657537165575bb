/*
 * Supplier resolving PreferenceStore from the wrapped Koin component whenever invoked; this class
 * caches nothing.
 */
package app.di

import org.koin.core.component.KoinComponent as DependencyProvider
import org.koin.core.component.get

class DependencyProvider4(private val component: DependencyProvider) : () -> PreferenceStore {
    override fun invoke(): PreferenceStore = component.get()
}
