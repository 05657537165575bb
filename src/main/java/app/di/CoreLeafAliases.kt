package app.di

/*
 * Names that the core part's small helpers give to members that stand under other names.
 */

/**
 * The account session's sign-out as the sign-out sheet's button calls it (ViewActionLambda's
 * `viewModel.session.refresh(false)`): AccountManager's `refreshAccount` is the same sign-out,
 * through [AppDispatchers.signOut] with `force` false. True when the session was signed out.
 */
suspend fun AppDispatchers.refresh(force: Boolean): Boolean = signOut(force)

/** The dialog's title as SuccessDialogAction names it (`setTitle(label = ...)`). */
fun dralalio.launcher.dialog.DialogBuilder.setTitle(label: String) = setTitle(label as CharSequence)

/**
 * The dialog's explaining text under its title, as the alert-style dialog actions set it
 * (ErrorMessageLambda's `showExplanation(message)`): the builder's message, without links.
 */
fun dralalio.launcher.dialog.DialogBuilder.showExplanation(message: CharSequence) = setMessage(message, false, false)

/*
 * The home session's helper and its dialog services as the delayed resize sheet (DelayedDialogCoroutine) names
 * them: `overlay` is the session's home presenter, `clipboard` the resize sheet's services (ClipboardBridge), whose
 * payload, app lifecycle, dialog options and renderer are its `mode`, `title`, `icon` and `action`.
 */
val dralalio.launcher.session.NotificationHelper.overlay: app.HomePresenter get() = session
val dralalio.launcher.session.NotificationHelper.clipboard: ClipboardBridge get() = clipboardBridge
val ClipboardBridge.mode get() = dialogPayload
val ClipboardBridge.title get() = appLifecycle
val ClipboardBridge.icon get() = dialogOptions
val ClipboardBridge.action get() = dialogRenderer
