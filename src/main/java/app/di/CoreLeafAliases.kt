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
