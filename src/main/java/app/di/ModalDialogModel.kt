package app.di

/**
 * A dialog model that a content change doesn't dismiss: only an explicit request (back, or its
 * own buttons) takes it off the screen.
 */
abstract class ModalDialogModel : AbstractCollector()
