package dralalio.launcher.dialog

/** The simple dialog a button's action gets, under the name EnableAssistantIcon gives it. */
typealias LauncherDialog = SimpleSheetDialog

/** The dialog builder under the name ShortcutUnavailableLambda gives it. */
typealias AlertDialogBuilder = DialogBuilder

