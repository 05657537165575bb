package dralalio.launcher.dialog

/**
 * What DialogContentHost's builder implements: DialogBuilder, the simple dialog's builder API under
 * both of its sets of names (DialogBuilder's and DialogContentBuilder's).
 */
typealias DialogBuilderScope = dralalio.launcher.dialog.DialogBuilder
