package app.di

import dralalio.launcher.dialog.LauncherDialog

class DialogClassResolver(
    private val component: KoinAware,
) : () -> Any? {
    override fun invoke(): Any? {
        return component.get<LauncherDialog>()
    }
}
