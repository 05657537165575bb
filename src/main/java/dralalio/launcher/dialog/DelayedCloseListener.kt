package dralalio.launcher.dialog

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Closes a selection sheet shortly after the user's choice, so that the choice shows before the
 * sheet goes: the sheet's model is dismissed through the dialog host, as a tap outside does.
 */
class DelayedCloseListener(private val dialog: BaseDialog<*>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(250)
        dialog.show()
    }
}
