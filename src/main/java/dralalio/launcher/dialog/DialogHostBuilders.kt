package dralalio.launcher.dialog

import app.di.AbstractCollector

/**
 * Opens the simple dialog that [content] builds, handed the Kotlin builder as its argument (ItemRenamer's form of
 * DialogHost.createViewModelFor; ItemRenamer imports it).
 */
fun DialogHost.createViewModelFor(content: (DialogContentBuilder) -> Unit): AbstractCollector =
    DialogHost.DialogHostKt.createViewModelFor(this) { content(this) }
