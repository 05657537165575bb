package app.di

import android.view.View
import dralalio.launcher.dialog.SimpleSheetDialog
import dralalio.launcher.notification.NotificationAccessHelper
import kotlin.coroutines.Continuation

// The buttons of the notification repair sheet (NotificationAccessLambda): they switch the launcher's
// notification features (dots and previews, NotificationController.applySetting) off or on. The second
// argument is the completion the Java sheet hands its suspend lambdas (always null there).

/** Switches the launcher's notification features off. */
class DisableAccessAction(
    private val owner: NotificationAccessHelper,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?
) : suspend (SimpleSheetDialog, View) -> Unit {
    override suspend fun invoke(dialog: SimpleSheetDialog, view: View) {
        owner.scope.applySetting(owner.appState, false)
    }
}

/** Switches the launcher's notification features on. */
class EnableAccessAction(
    private val owner: NotificationAccessHelper,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?
) : suspend (SimpleSheetDialog, View) -> Unit {
    override suspend fun invoke(dialog: SimpleSheetDialog, view: View) {
        owner.scope.applySetting(owner.appState, true)
    }
}
