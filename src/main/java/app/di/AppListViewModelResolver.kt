/*
 * Resolves AppListViewModel from the given Koin component anew on each invocation, as a plain
 * function.
 */
package app.di

import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class AppListViewModelResolver(
    private val component: KoinComponent,
) : () -> Any? {
    override fun invoke(): Any? {
        return component.get<AppListViewModel>()
    }
}
