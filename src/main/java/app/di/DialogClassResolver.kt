/*
 * Resolves a LauncherDialog from the Koin component on every call and returns it as an untyped
 * value.
 */
package app.di

import org.koin.core.component.KoinComponent as KoinAware
import org.koin.core.component.get

import dralalio.launcher.dialog.LauncherDialog

class DialogClassResolver(
    private val component: KoinAware,
) : () -> Any? {
    override fun invoke(): Any? {
        return component.get<LauncherDialog>()
    }
}
