package dralalio.launcher.dialog

/*
 * Names that the core part's dialog helpers give to members that stand under other names.
 */

/**
 * The picker sheet's close after a choice, as delayedCallback runs it (`callback.run()`): the
 * sheet's model is dismissed through the dialog host, as DelayedCloseListener does.
 */
fun ImagePickerItem<*>.run() = show()
