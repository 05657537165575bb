package dralalio.launcher.dialog

/*
 * Names that the core part's dialog actions give to dialog classes that stand under other names.
 */

/** The dialog builder as the alert-style dialog actions name it (ErrorMessageLambda, BlacklistShortcutLambda). */
typealias AlertDialogBuilder = DialogBuilder
